/*
 * Binds the edit-info layout to an EditInfoActivity.EditHandler. The constructor resolves nine
 * views with mapBindings, passes them to the base class and marks everything dirty.
 * setEditHandler, called directly or through setVariable, records the handler and sets a dirty
 * bit. executeBindings later reads and clears the bits under the object's lock and points the
 * listeners of back, save and socialWill at one reused OnClickListenerImpl wrapping the handler.
 */
package com.yy.allmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yy.allmodule.activity.EditInfoActivity;
import com.yy.yym.R;

import app.mood.core.DataBindingBr;

// editHandler: onClick for back, save and socialWill.
public class ActivityEditInfoBindingImpl extends ActivityEditInfoBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slot in the bindings array.
     * The five text inputs take slots 4 to 8, leaving slot 0 for the root and slots 1 to 3 for
     * back, save and socialWill.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final LinearLayout mboundView0;
    public OnClickListenerImpl mClickListener;
    // status bits: 0x1 editHandler, 0x2 all
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.nick, 4);
        sViewsWithIds.put(R.id.height, 5);
        sViewsWithIds.put(R.id.pro, 6);
        sViewsWithIds.put(R.id.city, 7);
        sViewsWithIds.put(R.id.job, 8);
    }

    public ActivityEditInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityEditInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the map above; for example bindings[4] is nick and bindings[7] is city. The
        // base constructor takes back, city, height, job, nick, pro, save and socialWill in that
        // order.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (EditText) bindings[7]
                , (EditText) bindings[5]
                , (EditText) bindings[8]
                , (EditText) bindings[4]
                , (EditText) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.back.setTag(null);
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        this.socialWill.setTag(null);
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
        if (DataBindingBr.editHandler == variableId) {
            setEditHandler((EditInfoActivity.EditHandler) variable);
            return true;
        }
        return false;
    }

    public void setEditHandler(@Nullable EditInfoActivity.EditHandler EditHandler) {
        this.mEditHandler = EditHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingBr.editHandler);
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
        EditInfoActivity.EditHandler editHandler = mEditHandler;
        OnClickListenerImpl editHandlerOnClick = null;

        // The mask 0x3 covers both the handler bit and the all bit. After construction the flags
        // are 0x2 and the handler is null, so all three views get a null listener. After
        // setEditHandler(h) the flags are 0x1, and the three views get mClickListener wrapping h.
        if ((dirtyFlags & 0x3L) != 0) {
            if (editHandler != null) {
                // editHandler::onClick
                editHandlerOnClick = ((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(editHandler);
            }
            this.back.setOnClickListener(editHandlerOnClick);
            this.save.setOnClickListener(editHandlerOnClick);
            this.socialWill.setOnClickListener(editHandlerOnClick);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public EditInfoActivity.EditHandler value;
        public OnClickListenerImpl setValue(EditInfoActivity.EditHandler value) {
            this.value = value;
            // A null handler makes this return null, so the views get no listener at all.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
