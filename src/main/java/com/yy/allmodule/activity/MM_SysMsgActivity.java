/*
 * System message screen, opened through ARouter at the path in its @Route. On create it lets
 * ARouter fill conversationId from the launch extras, inflates activity_sys_msg through data
 * binding and makes the back view close the screen.
 */
package com.yy.allmodule.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.yy.allmodule.databinding.ActivitySysMsgBinding;
import com.yy.yym.R;

/**
 * 系统消息：标题和该会话的系统消息列表（目前没有消息，显示空页面）
 */
@Route(path = "/app/sys_message_activity")
public class MM_SysMsgActivity extends BaseActivity {

    /**
     * 系统会话ID
     */
    @Autowired(name = "sys_conversation_id")
    public String conversationId;

    public ActivitySysMsgBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run after super.onCreate and before conversationId is read, because it copies
        // the extra keyed sys_conversation_id into the @Autowired field.
        ARouter.getInstance().inject(this);
        // This sets the content view and returns the typed binding in one call, so the views are
        // reached through binding fields rather than findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sys_msg);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
