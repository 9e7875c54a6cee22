/*
 * Typed holder for the mood info layout: it exposes back, editTv, more, recyclerView and
 * refreshLayout as final fields, plus the click handler variable. ActivityMoodInfoBindingImpl
 * supplies the lookup and applies the handler.
 */
package com.yy.k.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.yy.k.activity.MoodInfoActivity;

public abstract class ActivityMoodInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView editTv;
    @NonNull
    public final TextView more;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BGARefreshLayout refreshLayout;

    /**
     * This is the handler last set through setClickHandler. While it is null, the three clickable
     * views get no listener.
     */
    @Nullable
    protected MoodInfoActivity.ClickHandler mClickHandler;

    protected ActivityMoodInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView back, TextView editTv, TextView more, RecyclerView recyclerView,
            BGARefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.editTv = editTv;
        this.more = more;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The implementation records the handler and schedules a rebind, and the views pick it up on
     * the next executeBindings.
     */
    public abstract void setClickHandler(@Nullable MoodInfoActivity.ClickHandler clickHandler);
}
