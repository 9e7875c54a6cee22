/*
 * Binds the mood info item layout to a click handler. The constructor collects the layout's views
 * into an indexed array, passes them to the superclass, and marks everything dirty. setItem sets a
 * dirty bit and requests a rebind. executeBindings takes and clears the dirty bits under the lock;
 * if either of the two bits is set, it gives actionImage a click listener that forwards clicks to
 * the item's onViewClick. A single OnClickListenerImpl is cached and pointed at each new item
 * instead of being rebuilt.
 */
package com.yy.k.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.k.R;

import app.mood.core.DataBindingBr;

public class MoodInfoItemBindingImpl extends MoodInfoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    public com.yy.k.databinding.MoodInfoItemBindingImpl.OnClickListenerImpl mClickListener;
    // status bit mapped to the order they were defined in.
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.nick, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.photo, 6);
        sViewsWithIds.put(R.id.comment, 7);
        sViewsWithIds.put(R.id.happy_num_img, 8);
        sViewsWithIds.put(R.id.happy_num, 9);
    }

    public MoodInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array and covers indexes 0 to 9, as used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MoodInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tags once the views have been collected into the array.
        this.actionImage.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the listener is applied even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 1 rather than OR-ing it in; executeBindings checks mask 0x3, so this bit
            // alone triggers the listener update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bit set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false so the caller knows it
        // was not applied.
        if (DataBindingBr.item == variableId) {
            setItem((com.yy.k.activity.MoodInfoActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.yy.k.activity.MoodInfoActivity.ClickHandler Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any bits that are already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingBr.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means bits set during this pass cause a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.k.activity.MoodInfoActivity.ClickHandler item = this.mItem;
        com.yy.k.databinding.MoodInfoItemBindingImpl.OnClickListenerImpl itemOnViewClickJavaLangObjectViewAndroidViewViewAndroidViewView = null;

        // Mask 0x3 covers both bits. For example, after setItem only 0x1 is set, and 0x1 & 0x3 =
        // 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the listener stays null, so the later setOnClickListener call
                // removes any earlier listener.
                if (item != null) {
                    // reuse the cached listener, creating it on first use
                    com.yy.k.databinding.MoodInfoItemBindingImpl.OnClickListenerImpl temItemOnViewClickJavaLangObjectViewAndroidViewViewAndroidViewView = (mClickListener == null) ? null : mClickListener.setItem(item);
                    // setItem returns null only for a null item, which is excluded here, so a new
                    // listener is created only when none is cached yet.
                    itemOnViewClickJavaLangObjectViewAndroidViewViewAndroidViewView = ((temItemOnViewClickJavaLangObjectViewAndroidViewViewAndroidViewView == null) ? (mClickListener = new OnClickListenerImpl()).setItem(item) : temItemOnViewClickJavaLangObjectViewAndroidViewViewAndroidViewView);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionImage.setOnClickListener(itemOnViewClickJavaLangObjectViewAndroidViewViewAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.yy.k.activity.MoodInfoActivity.ClickHandler item;
        /**
         * Returning null for a null item lets the caller treat it as no listener at all.
         */
        public OnClickListenerImpl setItem(com.yy.k.activity.MoodInfoActivity.ClickHandler item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on item being non-null; executeBindings attaches this listener only after
            // setting a non-null item.
            this.item.onViewClick(view);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
