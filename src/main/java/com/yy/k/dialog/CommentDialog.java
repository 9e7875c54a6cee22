/*
 * Comment input dialog. It inflates a data-bound layout, gives it an ActionHandler, and widens the
 * window to full width. The handler keeps the typed text in content. On commit it passes non-empty
 * text to the presenter, and on cancel it notifies the presenter.
 */
package com.yy.k.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.yy.k.R;
import com.yy.k.databinding.DialogCommentBinding;

import lib.base.core.util.StringUtil;
import app.mood.core.callback.CommentPresenter;

public class CommentDialog extends BaseDialog {

    public CommentPresenter presenter;
    public Context context;
    public String content = "";

    public CommentDialog(@NonNull Context context, CommentPresenter presenter) {
        // Uses the float theme; presenter and context are assigned after the superclass
        // constructors run and before onCreate reads them.
        this(context, R.style.FloatTheme);
        this.presenter = presenter;
        this.context = context;
    }

    public CommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_comment,null,false);
        binding.setHandler(new CommentDialog.ActionHandler());
        // layoutParams is set in BaseDialog.onCreate, so super.onCreate must run first.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setContentView(binding.getRoot());
    }

    public class ActionHandler {
        public void onTextChanged(Editable s){
            content = s.toString();
        }

        public void onClick(View v){
            int id = v.getId();
            if (id == R.id.commit){
                // Empty text shows a toast and returns early, so the dialog stays open.
                if (StringUtil.isEmpty(content)){
                    Toast.makeText(context,"评论不能为空哦！",Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.onCommentCommit(content);
            } else if (id == R.id.cancel){
                presenter.onCommentCancel();
            }
            // Clicks with any other id also dismiss the dialog, without notifying the presenter.
            dismiss();
        }
    }
}
