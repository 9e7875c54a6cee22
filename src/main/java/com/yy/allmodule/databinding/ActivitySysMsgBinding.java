/*
 * Typed holder for the system message layout, exposing its back, empty and title text views as
 * final fields. It declares no variables, and ActivitySysMsgBindingImpl finds the views.
 */
package com.yy.allmodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySysMsgBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView empty;
    @NonNull
    public final TextView title;

    protected ActivitySysMsgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView back, TextView empty, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.empty = empty;
        this.title = title;
    }
}
