/*
 * Binds the mood info layout to a MoodInfoActivity.ClickHandler. The constructor resolves six
 * views through mapBindings and marks all bindings dirty. setClickHandler, reached directly or
 * through setVariable, stores the handler and sets its dirty bit. executeBindings then reads and
 * clears the bits under the lock and gives back, editTv and more one reused OnClickListenerImpl
 * that forwards to the handler's onViewClick.
 */
package com.yy.k.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.yy.k.R;
import com.yy.k.activity.MoodInfoActivity;

import app.mood.core.DataBindingBr;

// clickHandler (BR id moodInfoHandler): onViewClick gets the clicks of back, more and editTv.
public class ActivityMoodInfoBindingImpl extends ActivityMoodInfoBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Only refreshLayout and recyclerView are found by id, in slots 4 and 5; slot 0 is the root
     * and slots 1 to 3 hold the three clickable views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final LinearLayout mboundView0;
    public OnClickListenerImpl mClickListener;
    // status bits: 0x1 clickHandler, 0x2 all
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public ActivityMoodInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityMoodInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base parameters as back 1, editTv 3, more 2, recyclerView 5 and
        // refreshLayout 4.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[5]
                , (BGARefreshLayout) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.back.setTag(null);
        this.editTv.setTag(null);
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller the variable is not part of this layout.
        if (DataBindingBr.moodInfoHandler == variableId) {
            setClickHandler((MoodInfoActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setClickHandler(@Nullable MoodInfoActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingBr.moodInfoHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoodInfoActivity.ClickHandler clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnViewClick = null;

        // The mask 0x3 joins the handler bit and the all bit. After construction the flags are 0x2
        // and, with no handler, the three views get a null listener. After setClickHandler(h) the
        // flags are 0x1, and the views get mClickListener holding h.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickHandler != null) {
                // clickHandler::onViewClick
                clickHandlerOnViewClick = ((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(clickHandler);
            }
            this.back.setOnClickListener(clickHandlerOnViewClick);
            this.editTv.setOnClickListener(clickHandlerOnViewClick);
            this.more.setOnClickListener(clickHandlerOnViewClick);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public MoodInfoActivity.ClickHandler value;
        public OnClickListenerImpl setValue(MoodInfoActivity.ClickHandler value) {
            this.value = value;
            // A null handler yields null, so the views are left with no listener rather than one
            // without a target.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onViewClick(arg0);
        }
    }
}
