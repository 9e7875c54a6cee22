/*
 * Message tab: it inflates fragment_message and opens the system message screen through ARouter
 * when the message_sys view is tapped.
 */
package com.yy.allmodule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.yym.R;

/**
 * 消息页：系统消息入口
 */
public class MessageFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        //进入系统消息
        view.findViewById(R.id.message_sys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path matches the @Route on MM_SysMsgActivity. No extras are added, so
                // sys_conversation_id is not supplied.
                ARouter.getInstance().build("/app/sys_message_activity").navigation();
            }
        });
        return view;
    }
}
