/*
 * Page counter with no upper bound. For example, reset gives 1, two nextPage calls give 3, and
 * isRefresh is then false.
 */
package app.base.common.util;

/**
 * 分页，页码从 1 开始
 */
public class PageHelper {

    private int page = 1;

    public int getPage() {
        return page;
    }

    public void reset() {
        page = 1;
    }

    public void nextPage() {
        page++;
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    public boolean isRefresh() {
        return isFirstPage();
    }
}
