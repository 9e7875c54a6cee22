/*
 * Loads the cached login session, fills the form from its user, and lets the user pick a
 * social-will option from a dialog. Save reads and trims every field and posts them as name-value
 * pairs. Only after the server accepts them does it write the same values into the cached user,
 * persist the session, post a refresh event and close. On failure the form stays open with the
 * server's message, and the cache is left untouched.
 */
package com.yy.allmodule.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.yy.a151_q.dialog.WBYSocialWillDlg;
import com.yy.allmodule.databinding.ActivityEditInfoBinding;
import com.yy.yym.R;

import app.base.common.util.AppContext;
import common.base.app.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑资料：昵称、身高、家乡（省+市）、职业、交友意愿；保存到服务器和本地，再通知"我的"页面刷新
 */
@Route(path = "/app/edit_user_info_activity")
public class EditInfoActivity extends BaseActivity {

    public ActivityEditInfoBinding binding;

    /**
     * This is the session loaded in bindUserInfo. save changes its user in place and stores this
     * same object back.
     */
    public LoginResponse loginResponse;

    /**
     * 交友意愿
     */
    public String motion;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_info);
        // The layout's click bindings call EditHandler.onClick, which dispatches on the clicked
        // view's id.
        binding.setEditHandler(new EditHandler());
        bindUserInfo();
    }

    public final void bindUserInfo() {
        loginResponse = AppContext.getUser();
        UserVo userVo = loginResponse.getUserVo();
        binding.nick.setText(userVo.getNick());
        // 身高 0 表示未填
        binding.height.setText(userVo.getHeight() == 0 ? "" : String.valueOf(userVo.getHeight()));
        binding.pro.setText(userVo.getPro());
        binding.city.setText(userVo.getCity());
        binding.job.setText(userVo.getOccupation());
        // The option is kept in a field rather than read back from the text view, because the
        // dialog's highlight and save both use it.
        motion = userVo.getMotion();
        binding.socialWill.setText(motion);
    }

    public class EditHandler {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.socialWill) {
                showSocialWillDlg();
            } else if (id == R.id.save) {
                save();
            }
        }
    }

    public final void showSocialWillDlg() {
        WBYSocialWillDlg dlg = new WBYSocialWillDlg(this);
        // 对话框按 selected 高亮，不能为 null
        dlg.selected = motion == null ? "" : motion;
        // The chosen string becomes motion and is sent unchanged on save.
        dlg.options = new String[]{"恋爱脱单", "认识朋友", "找人聊天"};
        dlg.listener = new WBYSocialWillDlg.SocialWillListener() {
            @Override
            public void onSelected(String type) {
                motion = type;
                binding.socialWill.setText(type);
            }
        };
        dlg.show();
    }

    public final void save() {
        // The values are captured as finals now, so the callback stores exactly what was sent even
        // if the form changes during the request.
        final String nick = binding.nick.getText().toString().trim();
        String heightText = binding.height.getText().toString().trim();
        // A blank field becomes 0, the not-filled value that bindUserInfo shows as empty, and
        // "170" becomes 170.
        final int height = heightText.isEmpty() ? 0 : Integer.parseInt(heightText);
        final String pro = binding.pro.getText().toString().trim();
        final String city = binding.city.getText().toString().trim();
        final String job = binding.job.getText().toString().trim();
        // A null motion is sent and stored as an empty string.
        final String will = motion == null ? "" : motion;
        showLoading();
        // The trailing arguments alternate between field names and values.
        HttpHelper.post("/api/user/edit", null, new HttpHelper.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Loading is dismissed in both callbacks, which pairs it with the showLoading call
                // above.
                dismissLoading();
                UserVo userVo = loginResponse.getUserVo();
                userVo.setNick(nick);
                userVo.setHeight(height);
                userVo.setPro(pro);
                userVo.setCity(city);
                userVo.setOccupation(job);
                userVo.setMotion(will);
                // The session is persisted before the event is posted, so any page that reads
                // AppContext when it refreshes sees the new values.
                AppContext.saveLoginResponse(loginResponse);
                EventBus.getDefault().post(new RefreshEvent(1));
                showToast("保存成功");
                finish();
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                dismissLoading();
                showToast(message);
            }
        }, "nick", nick, "height", height, "pro", pro, "city", city, "occupation", job, "motion", will);
    }
}
