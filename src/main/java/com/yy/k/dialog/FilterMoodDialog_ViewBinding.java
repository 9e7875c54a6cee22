/*
 * ButterKnife binder for FilterMoodDialog. The constructor finds each of seven required buttons in
 * the source view, keeps a reference to it, and installs a debouncing click listener that forwards
 * to the dialog's onViewClicked. unbind reverses this by clearing the target and removing each
 * listener. It may run only once.
 */
package com.yy.k.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.k.R;

public class FilterMoodDialog_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind uses it to detect a second call.
     */
    public FilterMoodDialog target;

    public View allButton;
    public View negativeButton;
    public View positiveButton;
    public View unknownButton;
    public View maleButton;
    public View femaleButton;
    public View cancelButton;

    @UiThread
    public FilterMoodDialog_ViewBinding(FilterMoodDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source; the description string names the
        // bound method in that error.
        view = Utils.findRequiredView(source, R.id.all, "method 'onViewClicked'");
        allButton = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target here is the constructor parameter captured by the listener, not the
                // field, so nulling the field in unbind does not stop forwarding; only removing
                // the listener does.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.negative, "method 'onViewClicked'");
        negativeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.positive, "method 'onViewClicked'");
        positiveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.unknown, "method 'onViewClicked'");
        unknownButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.male, "method 'onViewClicked'");
        maleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.female, "method 'onViewClicked'");
        femaleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here instead of hitting the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the view's reference to the dialog held through the
        // anonymous listener.
        allButton.setOnClickListener(null);
        allButton = null;
        negativeButton.setOnClickListener(null);
        negativeButton = null;
        positiveButton.setOnClickListener(null);
        positiveButton = null;
        unknownButton.setOnClickListener(null);
        unknownButton = null;
        maleButton.setOnClickListener(null);
        maleButton = null;
        femaleButton.setOnClickListener(null);
        femaleButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
