/*
 * Single callback SettingPresenter invokes after a successful logout request.
 */
package lib.base.common.mvp.setting;

public interface SettingView {
    void onLogout();
}
