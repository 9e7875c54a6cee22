/*
 * Holds the nine views of a mood item layout as final fields, set once through the protected
 * constructor, together with a nullable variable named item whose type is
 * MoodInfoActivity.ClickHandler. A subclass supplies setItem, which decides how that variable
 * reaches the views.
 */
package com.yy.k.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.k.activity.MoodInfoActivity;

public abstract class MoodInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView comment;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final TextView happyNum;
    @NonNull
    public final ImageView happyNumImg;
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView nick;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final TextView time;

    /**
     * The item variable holds a click handler rather than item data; it is null until setItem
     * assigns it.
     */
    @Nullable
    protected MoodInfoActivity.ClickHandler mItem;

    /**
     * Each view argument is stored unchecked; a subclass must pass them in this exact order, since
     * several share a type and a swap would still compile.
     */
    protected MoodInfoItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView comment, TextView content, ImageView actionImage, TextView happyNum, ImageView happyNumImg,
            ImageView head, TextView nick, ImageView photo, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.content = content;
        this.actionImage = actionImage;
        this.happyNum = happyNum;
        this.happyNumImg = happyNumImg;
        this.head = head;
        this.nick = nick;
        this.photo = photo;
        this.time = time;
    }

    public abstract void setItem(@Nullable MoodInfoActivity.ClickHandler item);
}
