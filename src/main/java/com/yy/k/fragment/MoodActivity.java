/*
 * Hosts the mood feed and the friends' mood feed as two pages of a ViewPager under a two-tab
 * header, along with a button that opens ReleaseMoodActivity and a filter dialog. ButterKnife
 * binds the views in onCreateView, and then initTabs and initPager build the tab lists and the
 * pager. Tapping a tab moves the pager, and onPageSelected restyles the tabs through updateTabs.
 * Filter choices arrive through FilterMoodListener and are passed only to MoodFragment on page 0.
 */
package com.yy.k.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yy.k.R;
import com.yy.k.R2;
import com.yy.k.activity.ReleaseMoodActivity;
import com.yy.k.adapter.ViewPagerAdapter;
import com.yy.k.dialog.FilterMoodDialog;

import app.mood.core.callback.FilterMoodListener;

import java.util.ArrayList;
import java.util.List;

public class MoodActivity extends Fragment implements ViewPager.OnPageChangeListener, FilterMoodListener {
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.moodTab)
    TextView moodTab;
    @BindView(R2.id.moodTabLine)
    View moodTabLine;
    @BindView(R2.id.friendMoodTab)
    TextView friendMoodTab;
    @BindView(R2.id.friendMoodTabLine)
    View friendMoodTabLine;
    @BindView(R2.id.filter)
    TextView filter;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * tabTextViews and tabLineViews are parallel lists indexed by page. Index 0 is the mood tab
     * and index 1 the friends' tab, in the same order as fragments.
     */
    private List<TextView> tabTextViews = new ArrayList<>();
    private List<View> tabLineViews = new ArrayList<>();

    private ViewPagerAdapter pagerAdapter;
    private MoodFragment moodFragment;
    private FriendMoodFragment friendMoodFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.k_fragment_mood, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void updateTabs(int position) {
        for (int i = 0; i < tabTextViews.size(); i++) {
            // Example: position 1 makes the friends' tab 16 and the mood tab 13, shows only the
            // friends' underline, and hides the filter.
            tabTextViews.get(i).setTextSize(i == position ? 16 : 13);
            tabLineViews.get(i).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
        // Filter is shown only on page 0, the only page that onFilterGender(int) forwards a type to.
        filter.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Each id listed here has a branch in the chain below, and MoodActivity_ViewBinding wires
     * exactly these four views to this method.
     */
    @OnClick({R2.id.release, R2.id.moodTabLl, R2.id.friendMoodTabLl, R2.id.filter})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.release) {
            startActivity(new Intent(getContext(), ReleaseMoodActivity.class));
        } else if(id == R.id.moodTabLl) {
            viewPager.setCurrentItem(0);
        } else if(id == R.id.friendMoodTabLl) {
            viewPager.setCurrentItem(1);
        } else if(id == R.id.filter) {
            showFilterDialog();
        }
    }

    private void initViews() {
        initTabs();
        initPager();
    }

    private void initTabs() {
        // onCreateView runs again on the same instance when the fragment comes back from the back stack
        tabTextViews.clear();
        tabLineViews.clear();
        tabTextViews.add(moodTab);
        tabTextViews.add(friendMoodTab);
        tabLineViews.add(moodTabLine);
        tabLineViews.add(friendMoodTabLine);
    }

    private void initPager() {
        // Pages that the child FragmentManager kept or restored are the ones the adapter shows
        // (FragmentPagerAdapter finds them by tag), so they are reused; new ones only when absent.
        Fragment mood = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":0");
        Fragment friendMood = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
        moodFragment = mood instanceof MoodFragment ? (MoodFragment) mood : new MoodFragment();
        friendMoodFragment = friendMood instanceof FriendMoodFragment ? (FriendMoodFragment) friendMood : new FriendMoodFragment();
        fragments.clear();
        fragments.add(moodFragment);
        fragments.add(friendMoodFragment);
        // The pages are nested in this fragment, so they go to the child FragmentManager, the same
        // one the tag lookup above searches.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, 0);
        viewPager.setAdapter(pagerAdapter);
        // The listener is added to the freshly inflated pager on each onCreateView.
        viewPager.addOnPageChangeListener(this);
    }

    private void showFilterDialog() {
        FilterMoodDialog filterMoodDialog = new FilterMoodDialog(getContext(), this);
        filterMoodDialog.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onFilterGender(int type) {
        // Filter types are ignored while the friends' page is showing.
        if(viewPager.getCurrentItem() == 0) {
            moodFragment.changeMoodType(type);
        }
    }

    @Override
    public void onFilterAll() {
        // The all choice is sent on as type 0 through the same page-0 check.
        onFilterGender(0);
    }

    @Override
    public void onFilterNegative() {

    }

    @Override
    public void onFilterPositive() {

    }

    @Override
    public void onFilterUnknown() {

    }

    @Override
    public void onFilterCancel() {

    }
}
