/*
 * Feedback screen: after the base window setup it inflates activity_feedback and wires two
 * buttons, a back button that closes the screen and a submit button that shows the feedback_thanks
 * string as a toast before closing.
 */
package com.yy.allmodule.activity;

import android.os.Bundle;
import android.view.View;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.yy.yym.R;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initWindow from BaseActivity runs before super.onCreate, ahead of any content view being
        // set.
        initWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交后感谢并关闭
        findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(getString(R.string.feedback_thanks));
                finish();
            }
        });
    }
}
