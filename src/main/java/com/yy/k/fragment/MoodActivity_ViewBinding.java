/*
 * Connects a MoodActivity fragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and sends clicks on the filter, the release
 * button and the two tab containers to onViewClicked through DebouncingOnClickListener, which
 * suppresses rapid repeated taps. unbind reverses all of this and may run only once.
 */
package com.yy.k.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.k.R;

public class MoodActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private MoodActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View filterView;
    private View releaseView;
    private View moodTabLlView;
    private View friendMoodTabLlView;

    @UiThread
    public MoodActivity_ViewBinding(final MoodActivity target, View source) {
        this.target = target;

        // The required lookups throw when the id is missing from the layout, using the description
        // in the message; the typed form also checks the view's class.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.moodTab = Utils.findRequiredViewAsType(source, R.id.moodTab, "field 'moodTab'", TextView.class);
        target.moodTabLine = Utils.findRequiredView(source, R.id.moodTabLine, "field 'moodTabLine'");
        target.friendMoodTab = Utils.findRequiredViewAsType(source, R.id.friendMoodTab, "field 'friendMoodTab'", TextView.class);
        target.friendMoodTabLine = Utils.findRequiredView(source, R.id.friendMoodTabLine, "field 'friendMoodTabLine'");
        View view;
        // The filter view is both a bound field and a click target, so it is looked up once and
        // then cast to TextView.
        target.filter = Utils.castView(view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onViewClicked'"), R.id.filter, "field 'filter'", TextView.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The release button has no field, only a click handler, so this reference exists only for
        // unbind.
        view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.moodTabLl, "method 'onViewClicked'");
        moodTabLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.friendMoodTabLl, "method 'onViewClicked'");
        friendMoodTabLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoodActivity target = this.target;
        // A second call throws instead of clearing already-null fields again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.moodTab = null;
        target.moodTabLine = null;
        target.friendMoodTab = null;
        target.friendMoodTabLine = null;
        target.filter = null;

        // Removing the listeners drops the anonymous handlers that hold the fragment, so the views
        // no longer point back to it.
        filterView.setOnClickListener(null);
        filterView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
        moodTabLlView.setOnClickListener(null);
        moodTabLlView = null;
        friendMoodTabLlView.setOnClickListener(null);
        friendMoodTabLlView = null;
    }
}
