/*
 * Binds the click handling of a settings screen. The constructor looks up seven required views in
 * source and sends every click on them to the single target.onViewClicked, which gets the clicked
 * view and so can tell them apart by id. unbind undoes this and may be called only once; the view
 * fields are kept so that unbind can detach their listeners.
 */
package com.yy.allmodule.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.yym.R;

public class WBYSetting_ViewBinding implements Unbinder {
  private WBYSetting target;

  private View view_back;

  private View view_call_us;

  private View view_feedback;

  private View view_agreement;

  private View view_privacy;

  private View view_logout;

  private View view_exit;

  @UiThread
  public WBYSetting_ViewBinding(final WBYSetting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the missing view when the id is absent
    // from source, so a layout without any of these seven ids fails here rather than at click
    // time.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has run the
    // re-enable step posted by the previous tap, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_us, "method 'onViewClicked'");
    view_call_us = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    view_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    view_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    view_privacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    view_logout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    view_exit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again; the listeners
    // are then set to null so the views no longer hold the anonymous listeners that capture
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view_back.setOnClickListener(null);
    view_back = null;
    view_call_us.setOnClickListener(null);
    view_call_us = null;
    view_feedback.setOnClickListener(null);
    view_feedback = null;
    view_agreement.setOnClickListener(null);
    view_agreement = null;
    view_privacy.setOnClickListener(null);
    view_privacy = null;
    view_logout.setOnClickListener(null);
    view_logout = null;
    view_exit.setOnClickListener(null);
    view_exit = null;
  }
}
