/*
 * Posts the logout request with no response type and no parameters; the view hears about it only
 * on success, through onLogout, and there is no begin or finish callback.
 */
package lib.base.common.mvp.setting;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * 注销账号
 */
public class SettingPresenter {

    public SettingView view;

    public SettingPresenter(SettingView view) {
        this.view = view;
    }

    public void logout() {
        HttpHelper.post("/api/user/logout", null, new HttpHelper.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.onLogout();
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
            }
        });
    }
}
