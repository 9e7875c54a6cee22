/*
 * Event object pairing a changed circle entry with the int list type it belongs to. Both values
 * are set once in the constructor and only read afterwards.
 */
package app.base.common.event;

import com.dasc.base_self_innovate.model.CircleListRespone;

/**
 * 详情页改变了动态（点赞）后通知列表刷新，type 是列表的类型
 */
public class CircleRefreshEvent {

    private CircleListRespone circle;
    private int type;

    public CircleRefreshEvent(CircleListRespone circle, int type) {
        this.circle = circle;
        this.type = type;
    }

    public CircleListRespone getCircle() {
        return circle;
    }

    public int getType() {
        return type;
    }
}
