/*
 * Callbacks MainPresenter drives around its single greeting request.
 */
package lib.base.common.mvp.main;

public interface MainView {
    void onBegin();

    void onFinish();

    void onGreetSent();

    void showMessage(String message);
}
