/*
 * Logs in by unionId or registers with a chosen sex, and both requests are answered by one
 * LoginCallback. Each call fires onBegin first. Each delivered reply fires onFinish before the
 * outcome, so loading UI closes first. A failure with code 1001 routes to navigateToSex instead of
 * onLoginFailed, and register then takes the same unionId plus the sex.
 */
package app.base.common.mvp.login;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.LoginResponse;

/**
 * 微信 unionId 登录；新用户（服务端回 1001）先选性别，再带性别注册
 */
public class LoginPresenter {

    public LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void loginByUnionId(String unionId) {
        view.onBegin();
        HttpHelper.post("/api/user/login", LoginResponse.class, new LoginCallback(), "unionId", unionId);
    }

    public void register(String unionId, int sex) {
        view.onBegin();
        HttpHelper.post("/api/user/register", LoginResponse.class, new LoginCallback(),
                "unionId", unionId, "sex", sex);
    }

    /**
     * Inner, non-static class: it reads the presenter's view field when the reply arrives, not
     * when the request is sent.
     */
    public class LoginCallback implements HttpHelper.Callback<LoginResponse> {
        @Override
        public void onSuccess(LoginResponse data) {
            view.onFinish();
            view.onLoginSuccess(data);
        }

        @Override
        public void onFailure(NetWordResult result, String message) {
            view.onFinish();
            // Example: code 1001 calls navigateToSex and never onLoginFailed. Code -1 (network) or
            // -2 (parse) falls through to onLoginFailed with the message.
            if (result.getCode() == 1001) {
                view.navigateToSex();
            } else {
                view.onLoginFailed(message);
            }
        }
    }
}
