package com.yy.a151_q.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.a151_q.R;

/**
 * Binds the three option views of WBYSocialWillDlg and routes their clicks to onViewClicked.
 */
public class WBYSocialWillDlg_ViewBinding implements Unbinder
{
    public WBYSocialWillDlg target;

    public View oneView;
    public View twoView;
    public View threeView;

    @UiThread
    public WBYSocialWillDlg_ViewBinding(final WBYSocialWillDlg target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not a TextView. The strings only name the binding in those errors.
        view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
        target.one = Utils.castView(view, R.id.one, "field 'one'", TextView.class);
        // The view is kept so unbind can remove its click listener later.
        oneView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so one tap cannot select and
        // dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
        target.two = Utils.castView(view, R.id.two, "field 'two'", TextView.class);
        twoView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'onViewClicked'");
        target.three = Utils.castView(view, R.id.three, "field 'three'", TextView.class);
        threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        WBYSocialWillDlg target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.one = null;
        target.two = null;
        target.three = null;

        // Dropping listeners and references lets the dialog and its views be collected.
        oneView.setOnClickListener(null);
        oneView = null;
        twoView.setOnClickListener(null);
        twoView = null;
        threeView.setOnClickListener(null);
        threeView = null;
    }
}
