/*
 * Builds a title-less dialog showing an image loaded from backFace and a confirm button, plus a
 * close button when cancelable. initView does all setup and must run before the dialog is shown,
 * since requestWindowFeature fails once the window has content; confirm dismisses and then
 * notifies the listener.
 */
package lib.base.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.yy.yym.R;

/**
 * 资源更新弹窗：显示 backFace 图片，确认后交给调用方下载；不可取消时没有关闭按钮
 */
public class BackFaceDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final String backFace;
    private final boolean cancelable;
    private final OnConfirmListener listener;

    public BackFaceDialog(@NonNull Context context, String backFace, boolean cancelable, OnConfirmListener listener) {
        super(context);
        this.backFace = backFace;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    public void initView() {
        // Has to come before setContentView, which is why it leads initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_back_face);
        setCancelable(cancelable);
        // Outside touches never dismiss, even when cancelable; that flag only governs the back key
        // and the close button.
        setCanceledOnTouchOutside(false);
        Glide.with(getContext()).load(backFace).into((ImageView) findViewById(R.id.back_face_image));
        View close = findViewById(R.id.back_face_close);
        close.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.back_face_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Called after dismiss and unconditionally, so the listener passed in must not be
                // null.
                listener.onConfirm();
            }
        });
    }
}
