/*
 * Holds the release screen's views as final fields, filled once through the protected constructor,
 * plus a nullable click-handler variable whose wiring to the views is left to a concrete subclass
 * through setClickHandler.
 */
package com.yy.k.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.k.activity.ReleaseMoodActivity;

public abstract class ActivityReleaseMoodBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final EditText content;
    @NonNull
    public final TextView one;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final TextView release;
    @NonNull
    public final TextView three;
    @NonNull
    public final TextView two;

    /**
     * Null until setClickHandler runs; a null handler means the subclass attaches no click
     * listeners and no text watcher.
     */
    @Nullable
    protected ReleaseMoodActivity.ClickHandler mClickHandler;

    protected ActivityReleaseMoodBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView back, EditText content, TextView one, ImageView photo, TextView release, TextView three,
            TextView two) {
        // A local field count of zero, which is what the subclass passes, means no observable
        // fields are tracked for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.content = content;
        this.one = one;
        this.photo = photo;
        this.release = release;
        this.three = three;
        this.two = two;
    }

    public abstract void setClickHandler(@Nullable ReleaseMoodActivity.ClickHandler clickHandler);
}
