/*
 * Shows one of two legal texts in the same layout, choosing the title and body strings from the
 * injected protocol type. Type 1 selects the privacy policy, and any other value, not only 2,
 * falls through to the user agreement.
 */
package com.dasc.module_login_register.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.module_login_register.R;

/**
 * 协议页：PROTOCOL_TYPE 1 隐私政策，2 用户协议
 */
@Route(path = "/module_login_register/protocol")
public class ProtocolActivity extends BaseActivity {

    @Autowired(name = "PROTOCOL_TYPE") public int protocolType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // Injection must come before the check below. Otherwise protocolType would still hold its
        // default of 0, and every launch would show the user agreement.
        ARouter.getInstance().inject(this);
        boolean privacy = protocolType == 1;
        ((TextView) findViewById(R.id.title_text)).setText(privacy ? R.string.protocol_privacy : R.string.protocol_user);
        ((TextView) findViewById(R.id.protocol_text)).setText(privacy ? R.string.protocol_privacy_text : R.string.protocol_user_text);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
