/*
 * Fixed binding variable ids, each used once from 0 to 8. As in data binding, _all at 0 stands for
 * a change to every variable.
 */
package app.mood.core;

/**
 * 数据绑定变量 id，与各模块映射里 InnerBrLookup 的编号一致；item 用下一个空号 8。
 */
public class DataBindingBr {
    public static final int _all = 0;

    public static final int viewHolder = 1;

    public static final int itemEventHandler = 2;

    public static final int model = 3;

    public static final int commentDlgHandler = 4;

    public static final int releaseHandler = 5;

    public static final int moodInfoHandler = 6;

    public static final int editHandler = 7;

    public static final int item = 8;
}
