/*
 * Assigns the match activity's view fields from the source view and routes clicks on img_head,
 * ll_no and ll_yes to the activity's onClick through debouncing listeners. It keeps the three
 * clickable views so that unbind can remove their listeners, and unbind also nulls every view
 * field it assigned. The constructor is what ButterKnife.bind on the activity produces.
 */
package com.yy.c.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.c.R;

public class KG_MatchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public KG_MatchActivity target;

  public View imgHeadView;

  public View llNoView;

  public View llYesView;

  @UiThread
  public KG_MatchActivity_ViewBinding(final KG_MatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_content = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'img_content'", ImageView.class);
    target.img_failure = Utils.findRequiredViewAsType(source, R.id.img_failure, "field 'img_failure'", ImageView.class);
    // img_head is both a field and a click target, so it is looked up once, cast into the field,
    // and kept in imgHeadView for unbind.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
    target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", ImageView.class);
    imgHeadView = view;
    // The debouncing listener drops repeat clicks that follow too quickly, so a double tap cannot
    // navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.img_no = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'img_no'", ImageView.class);
    target.img_yes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'img_yes'", ImageView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    // ll_no and ll_yes have no field in the activity; they are kept here only so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_no, "method 'onClick'");
    llNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yes, "method 'onClick'");
    llYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is cleared first so a repeated call throws; removing the listeners stops the three
   * views from holding onto the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    KG_MatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.img_content = null;
    target.img_failure = null;
    target.img_head = null;
    target.tv_result = null;
    target.ll_result = null;
    target.img_no = null;
    target.img_yes = null;
    target.tv_no = null;
    target.tv_yes = null;

    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    llNoView.setOnClickListener(null);
    llNoView = null;
    llYesView.setOnClickListener(null);
    llYesView = null;
  }
}
