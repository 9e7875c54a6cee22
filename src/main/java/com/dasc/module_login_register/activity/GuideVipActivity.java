/*
 * Routed screen that shows a fixed VIP guide layout, and its back button finishing the activity is
 * its only behaviour. initWindow runs before super.onCreate, in the same order the login screens
 * use.
 */
package com.dasc.module_login_register.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.module_login_register.R;

/**
 * 会员引导页
 */
@Route(path = "/module_login_register/guide_vip")
public class GuideVipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_vip);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
