/*
 * Assigns the fragment's rlv from the inflated view when constructed and clears it on unbind; a
 * second unbind throws IllegalStateException because the first call set target to null.
 */
package com.yy.c.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yy.c.R;

public class KG_MoodFragment_ViewBinding implements Unbinder {
  public KG_MoodFragment target;

  @UiThread
  public KG_MoodFragment_ViewBinding(KG_MoodFragment target, View source) {
    this.target = target;

    // Throws if rlv is missing from the layout or is not a RecyclerView.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KG_MoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
  }
}
