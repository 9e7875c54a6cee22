/*
 * Exposes the mood fragment's pull-to-refresh layout and its RecyclerView as final fields; there
 * is no variable, so a subclass only needs to supply both views through the constructor.
 */
package com.yy.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public abstract class FragmentMoodBinding extends ViewDataBinding {
    @NonNull
    public final BGARefreshLayout pull;
    @NonNull
    public final RecyclerView rcv;

    protected FragmentMoodBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            BGARefreshLayout pull, RecyclerView rcv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pull = pull;
        this.rcv = rcv;
    }
}
