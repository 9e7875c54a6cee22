/*
 * Typed holder for the edit-info layout: it exposes the layout's eight views as final fields,
 * along with the click handler variable. ActivityEditInfoBindingImpl supplies the view lookup and
 * applies the handler to the views.
 */
package com.yy.allmodule.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.allmodule.activity.EditInfoActivity;

public abstract class ActivityEditInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final EditText city;
    @NonNull
    public final EditText height;
    @NonNull
    public final EditText job;
    @NonNull
    public final EditText nick;
    @NonNull
    public final EditText pro;
    @NonNull
    public final TextView save;
    @NonNull
    public final TextView socialWill;

    /**
     * This is the handler last passed to setEditHandler, and it is null until then. While it is
     * null, the bound views get no click listener.
     */
    @Nullable
    protected EditInfoActivity.EditHandler mEditHandler;

    protected ActivityEditInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView back, EditText city, EditText height, EditText job, EditText nick, EditText pro,
            TextView save, TextView socialWill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.city = city;
        this.height = height;
        this.job = job;
        this.nick = nick;
        this.pro = pro;
        this.save = save;
        this.socialWill = socialWill;
    }

    /**
     * The implementation stores the handler, marks it dirty and schedules a rebind, so the handler
     * reaches the views only when bindings next execute.
     */
    public abstract void setEditHandler(@Nullable EditInfoActivity.EditHandler editHandler);
}
