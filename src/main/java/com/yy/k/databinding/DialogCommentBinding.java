/*
 * Exposes the comment dialog's cancel and commit buttons as final fields and declares a nullable
 * action-handler variable, leaving its binding to the views to a subclass through setHandler.
 */
package com.yy.k.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.k.dialog.CommentDialog;

public abstract class DialogCommentBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView commit;

    /**
     * Stays null until setHandler is called; while null, the subclass leaves both buttons without
     * click listeners.
     */
    @Nullable
    protected CommentDialog.ActionHandler mHandler;

    protected DialogCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView cancel, TextView commit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.commit = commit;
    }

    public abstract void setHandler(@Nullable CommentDialog.ActionHandler handler);
}
