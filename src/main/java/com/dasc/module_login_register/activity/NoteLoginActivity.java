/*
 * Placeholder screen for phone-number login. It shows a fixed layout, and its back button simply
 * finishes, which returns the user to the screen that opened it.
 */
package com.dasc.module_login_register.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.module_login_register.R;

/**
 * 手机号登录：未开放，返回微信登录
 */
@Route(path = "/module_login_register/note_login")
public class NoteLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_login);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
