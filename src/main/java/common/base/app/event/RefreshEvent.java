/*
 * Carries an int type code, fixed at construction and only readable afterwards.
 */
package common.base.app.event;

/**
 * 刷新事件
 */
public class RefreshEvent {

    private int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
