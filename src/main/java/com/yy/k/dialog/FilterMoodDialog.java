/*
 * Mood filter dialog. ButterKnife routes its button clicks to onViewClicked, which maps the
 * clicked id to one FilterMoodListener call and then dismisses the dialog. Touching outside the
 * dialog does not close it.
 */
package com.yy.k.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yy.k.R;

import app.mood.core.callback.FilterMoodListener;

public class FilterMoodDialog extends BaseDialog {
    public FilterMoodListener callback;

    public FilterMoodDialog(@NonNull Context context, FilterMoodListener callback) {
        // A theme id of 0 lets Dialog use the context's default dialog theme.
        this(context, 0);
        this.callback = callback;
    }

    public FilterMoodDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_mood);
        // Binding must come after setContentView so the button views exist.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        if (null != getWindow())
            getWindow().setBackgroundDrawable(null);
        // Relies on layoutParams having been set by super.onCreate above.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @OnClick({R.id.unknown,R.id.male,R.id.female,R.id.cancel,R.id.negative,R.id.all,R.id.positive})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.all){
            callback.onFilterAll();
        } else if (id == R.id.negative){
            callback.onFilterNegative();
        } else if (id == R.id.positive){
            callback.onFilterPositive();
        } else if (id == R.id.unknown){
            callback.onFilterUnknown();
        } else if (id == R.id.cancel){
            callback.onFilterCancel();
        } else if (id == R.id.male){
            // Gender is passed as code 1 for male and 2 for female.
            callback.onFilterGender(1);
        } else if (id == R.id.female){
            callback.onFilterGender(2);
        }
        // Every listed button dismisses the dialog, including cancel.
        dismiss();
    }
}
