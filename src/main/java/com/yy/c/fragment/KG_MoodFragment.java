/*
 * Shows fifteen mood icons in a three-column grid; tapping one opens the /c/match route with that
 * icon's resource id as the "image" int extra, which the match screen reads into imageResId.
 * onCreateView inflates the layout and binds rlv, and onActivityCreated then builds the adapter,
 * so rlv exists by the time it is set up.
 */
package com.yy.c.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.c.R;
import com.yy.c.R2;
import com.yy.c.adapter.KG_MoodAdapter;

public class KG_MoodFragment extends Fragment {

    @BindView(R2.id.rlv)
    public RecyclerView rlv;

    /**
     * The array order is the grid order: position 0 is icon_mood1, and 15 icons in 3 columns fill
     * 5 rows.
     */
    public int[] moodIcons = new int[]{
            R.mipmap.icon_mood1,
            R.mipmap.icon_mood2,
            R.mipmap.icon_mood3,
            R.mipmap.icon_mood4,
            R.mipmap.icon_mood5,
            R.mipmap.icon_mood6,
            R.mipmap.icon_mood7,
            R.mipmap.icon_mood8,
            R.mipmap.icon_mood9,
            R.mipmap.icon_mood10,
            R.mipmap.icon_mood11,
            R.mipmap.icon_mood12,
            R.mipmap.icon_mood13,
            R.mipmap.icon_mood14,
            R.mipmap.icon_mood15
    };

    public KG_MoodAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c_fragment_mood, container, false);
        // Binding here sets rlv before setupRecyclerView uses it in onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupRecyclerView();
    }

    /**
     * The listener indexes the same moodIcons array the adapter displays, so a tap at position 4
     * sends icon_mood5 as the image extra.
     */
    public final void setupRecyclerView() {
        adapter = new KG_MoodAdapter(getContext(), moodIcons,
                new KG_MoodAdapter.OnMoodSelectedListener() {
            @Override
            public void onMoodSelected(int position) {
                ARouter.getInstance()
                        .build("/c/match")
                        .withInt("image", moodIcons[position])
                        .navigation();
            }
        });
        // The span count of 3 gives the three-column grid.
        rlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlv.setAdapter(adapter);
    }
}
