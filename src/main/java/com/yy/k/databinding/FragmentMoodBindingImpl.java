/*
 * Maps the mood fragment layout onto its two views and binds nothing, accepting no variables and
 * tracking no observables. Its one dirty bit is set by invalidateAll, keeping hasPendingBindings
 * true until executeBindings clears it.
 */
package com.yy.k.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.yy.k.R;

public class FragmentMoodBindingImpl extends FragmentMoodBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // status bit: 0x1 all
    public long mDirtyFlags = -1;

    static {
        // rcv is located by id and stored in slot 1; slot 0 holds the root refresh layout, found
        // through its tag.
        sViewsWithIds.put(R.id.rcv, 1);
    }

    public FragmentMoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentMoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from FragmentFriendMoodBindingImpl: here the refresh layout is the
        // first view argument and the list the second.
        super(bindingComponent, root, 0
                , (BGARefreshLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.pull.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the entire bind; hasPendingBindings turns false here.
            mDirtyFlags = 0;
        }
        // nothing bound by expressions
    }
}
