/*
 * Connects a ReleaseMoodActivity.ClickHandler to the release screen: one shared click listener
 * serves all six clickable views and one text watcher forwards content edits. setClickHandler and
 * invalidateAll mark bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the object lock, then reattaches or clears the listeners. The two
 * listener stubs are cached in fields and reused, with only their handler reference replaced.
 */
package com.yy.k.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yy.k.activity.ReleaseMoodActivity;

import app.mood.core.DataBindingBr;

// clickHandler (BR id releaseHandler): onClick for back, photo, one, two, three, release; onContentChanged for content.
public class ActivityReleaseMoodBindingImpl extends ActivityReleaseMoodBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Created on the first bind with a non-null handler and reused afterwards, so every later bind
     * hands the views the same object.
     */
    public OnClickListenerImpl mClickListener;
    public AfterTextChangedImpl mTextWatcher;
    // status bits: 0x1 clickHandler, 0x2 all
    public long mDirtyFlags = -1;

    public ActivityReleaseMoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root LinearLayout and 1 to 7 are the views cast in the next
        // constructor; with no id map, mapBindings finds them by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityReleaseMoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (EditText) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.back.setTag(null);
        this.content.setTag(null);
        this.mboundView0.setTag(null);
        this.one.setTag(null);
        this.photo.setTag(null);
        this.release.setTag(null);
        this.three.setTag(null);
        this.two.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first executeBindings runs the wiring block
        // even if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: executeBindings tests 0x3, so 0x2 alone forces a full
            // rebind and a pending 0x1 needs no keeping.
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
        // Only the releaseHandler id is accepted; other ids return false, and a value of another
        // type under this id throws ClassCastException at the cast.
        if (DataBindingBr.releaseHandler == variableId) {
            setClickHandler((ReleaseMoodActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setClickHandler(@Nullable ReleaseMoodActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingBr.releaseHandler);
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
            // Reading and clearing under one lock means a setter that runs during this bind sets a
            // fresh bit and causes another pass rather than being lost.
            mDirtyFlags = 0;
        }
        ReleaseMoodActivity.ClickHandler clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClick = null;
        AfterTextChangedImpl clickHandlerOnContentChanged = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler both locals stay null, so the calls below clear every click
            // listener and no watcher is added.
            if (clickHandler != null) {
                // clickHandler::onClick
                clickHandlerOnClick = ((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(clickHandler);
                // clickHandler::onContentChanged
                clickHandlerOnContentChanged = ((mTextWatcher == null) ? (mTextWatcher = new AfterTextChangedImpl()) : mTextWatcher).setValue(clickHandler);
            }
            this.back.setOnClickListener(clickHandlerOnClick);
            this.one.setOnClickListener(clickHandlerOnClick);
            this.photo.setOnClickListener(clickHandlerOnClick);
            this.release.setOnClickListener(clickHandlerOnClick);
            this.three.setOnClickListener(clickHandlerOnClick);
            this.two.setOnClickListener(clickHandlerOnClick);
            // the cached watcher is never added twice
            this.content.removeTextChangedListener(mTextWatcher);
            if (clickHandlerOnContentChanged != null) {
                this.content.addTextChangedListener(clickHandlerOnContentChanged);
            }
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public ReleaseMoodActivity.ClickHandler value;
        /**
         * Returns null for a null handler so the result can go straight to setOnClickListener and
         * clear it; otherwise returns this.
         */
        public OnClickListenerImpl setValue(ReleaseMoodActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Six views share this instance; the clicked View is handed to the handler unchanged.
            this.value.onClick(arg0);
        }
    }
    public static class AfterTextChangedImpl implements TextWatcher {
        public ReleaseMoodActivity.ClickHandler value;
        public AfterTextChangedImpl setValue(ReleaseMoodActivity.ClickHandler value) {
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
            // Fires once each edit of content is done, passing the live Editable; the two earlier
            // callbacks are empty.
            this.value.onContentChanged(arg0);
        }
    }
}
