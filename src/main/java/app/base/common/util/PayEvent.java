/*
 * Event carrying one action string, set in the constructor and read-only afterwards.
 */
package app.base.common.util;

/**
 * 支付结果事件
 */
public class PayEvent {

    private String action;

    public PayEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
