/*
 * Gives access to the friend-mood fragment's refresh layout and the list inside it; there are no
 * bindable variables, so a subclass only fills these two fields.
 */
package com.yy.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public abstract class FragmentFriendMoodBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BGARefreshLayout refreshLayout;

    /**
     * Takes both views from the subclass, which resolves them out of the inflated layout.
     */
    protected FragmentFriendMoodBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, BGARefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
