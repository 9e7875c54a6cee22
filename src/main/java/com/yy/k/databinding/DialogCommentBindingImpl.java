/*
 * Wires a CommentDialog.ActionHandler into the comment dialog: a single click listener serves
 * cancel and commit, and a text watcher passes each finished edit of the input field to the
 * handler. setHandler and invalidateAll set dirty bits and request a rebind, and executeBindings
 * consumes the bits under the object lock before reattaching listeners. The listener stubs live in
 * fields so each bind reuses them.
 */
package com.yy.k.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yy.k.dialog.CommentDialog;

import app.mood.core.DataBindingBr;

// handler (BR id commentDlgHandler): onClick for commit and cancel; onTextChanged for the EditText.
public class DialogCommentBindingImpl extends DialogCommentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The input field is kept only in this subclass, not in DialogCommentBinding, so holders of
     * the base type cannot reach it through a field.
     */
    @NonNull
    public final EditText mboundView1;
    public OnClickListenerImpl mClickListener;
    /**
     * Kept so executeBindings can remove the same instance it added on the previous bind before
     * adding it again.
     */
    public AfterTextChangedImpl mTextWatcher;
    // status bits: 0x1 handler, 0x2 all
    public long mDirtyFlags = -1;

    public DialogCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, located by tag: 0 the root LinearLayout, 1 the EditText, 2 cancel and 3
        // commit, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (EditText) bindings[1];
        this.cancel.setTag(null);
        this.commit.setTag(null);
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 replaces any pending bit; since executeBindings checks 0x3, a full rebind still
            // covers a queued handler change.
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
        // Any id other than commentDlgHandler returns false, so callers learn this layout lacks
        // that variable.
        if (DataBindingBr.commentDlgHandler == variableId) {
            setHandler((CommentDialog.ActionHandler) variable);
            return true;
        }
        return false;
    }

    public void setHandler(@Nullable CommentDialog.ActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingBr.commentDlgHandler);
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
            // Copying then zeroing under the lock lets a concurrent setHandler set its bit afresh
            // instead of being wiped by this pass.
            mDirtyFlags = 0;
        }
        CommentDialog.ActionHandler handler = mHandler;
        OnClickListenerImpl handlerOnClick = null;
        AfterTextChangedImpl handlerOnTextChanged = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped for a null handler: the locals stay null, so both buttons lose their click
            // listener and the input gets no watcher.
            if (handler != null) {
                // handler::onClick
                handlerOnClick = ((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(handler);
                // handler::onTextChanged
                handlerOnTextChanged = ((mTextWatcher == null) ? (mTextWatcher = new AfterTextChangedImpl()) : mTextWatcher).setValue(handler);
            }
            this.cancel.setOnClickListener(handlerOnClick);
            this.commit.setOnClickListener(handlerOnClick);
            // the cached watcher is never added twice
            this.mboundView1.removeTextChangedListener(mTextWatcher);
            if (handlerOnTextChanged != null) {
                this.mboundView1.addTextChangedListener(handlerOnTextChanged);
            }
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public CommentDialog.ActionHandler value;
        public OnClickListenerImpl setValue(CommentDialog.ActionHandler value) {
            this.value = value;
            // A null handler yields null, which setOnClickListener takes as removing the listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static class AfterTextChangedImpl implements TextWatcher {
        public CommentDialog.ActionHandler value;
        public AfterTextChangedImpl setValue(CommentDialog.ActionHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // The handler method is named onTextChanged but runs from afterTextChanged, so it sees
            // the text after each edit is complete.
            this.value.onTextChanged(arg0);
        }
    }
}
