/*
 * Connects MineFragment's view fields and click handler to an inflated layout and later detaches
 * them. The constructor looks up each required id in the source view, casts it, and stores it in
 * the matching target field. It gives the three clickable views a debouncing listener that
 * forwards to onViewClicked, and keeps those views so unbind can remove the listeners. unbind
 * clears the stored target first, so a second call fails.
 */
package com.yy.a151_q.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.a151_q.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  public MineFragment target;

  public View vipCenterView;

  public View settingView;

  public View editView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception, and the description string
    // names the field involved.
    target.topBgHeadPhoto = Utils.findRequiredViewAsType(source, R.id.top_bg_headPhoto, "field 'topBgHeadPhoto'", ImageView.class);
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.headPhoto, "field 'headPhoto'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.sexImg = Utils.findRequiredViewAsType(source, R.id.sex_img, "field 'sexImg'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sexLl, "field 'sexLl'", LinearLayout.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
    target.vitText = Utils.findRequiredViewAsType(source, R.id.vitText, "field 'vitText'", TextView.class);
    // vipCenter is both a field and a click target, so it is looked up once as a plain View and
    // cast afterwards; the message names both uses.
    view = Utils.findRequiredView(source, R.id.vipCenter, "field 'vipCenter' and method 'onViewClicked'");
    target.vipCenter = Utils.castView(view, R.id.vipCenter, "field 'vipCenter'", LinearLayout.class);
    vipCenterView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap cannot open the route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // setting and edit have no fields in the fragment; only the view is kept so its listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onViewClicked'");
    editView = view;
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
    MineFragment target = this.target;
    // Checking and clearing target before anything else makes a repeated unbind throw instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a destroyed layout.
    target.topBgHeadPhoto = null;
    target.headPhoto = null;
    target.nick = null;
    target.sexImg = null;
    target.age = null;
    target.sexLl = null;
    target.height = null;
    target.home = null;
    target.job = null;
    target.vitText = null;
    target.vipCenter = null;

    // Removing the listeners breaks the link from the views back to this binding and its target.
    vipCenterView.setOnClickListener(null);
    vipCenterView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
