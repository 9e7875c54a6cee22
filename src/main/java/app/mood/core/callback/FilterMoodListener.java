/*
 * Filter callbacks: four mood choices, a cancel, and a gender choice passed as an int.
 */
package app.mood.core.callback;

/**
 * FilterMoodDialog 的筛选回调，每个选项对应一个方法。
 */
public interface FilterMoodListener {
    void onFilterAll();

    void onFilterNegative();

    void onFilterPositive();

    void onFilterUnknown();

    void onFilterCancel();

    // 1 男, 2 女
    void onFilterGender(int gender);
}
