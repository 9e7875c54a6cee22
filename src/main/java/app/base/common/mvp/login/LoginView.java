/*
 * Callbacks that LoginPresenter drives: onBegin, then onFinish, then one outcome method.
 */
package app.base.common.mvp.login;

import com.dasc.base_self_innovate.model.LoginResponse;

public interface LoginView {
    void onBegin();

    void onFinish();

    void onLoginSuccess(LoginResponse response);

    void onLoginFailed(String msg);

    /** 新用户：先选性别再注册 */
    void navigateToSex();
}
