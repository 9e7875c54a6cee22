// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not on Maven Central).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * 一个模块的布局 -> 绑定类映射。认不出的布局返回 null / 0。
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * 依赖模块的映射，由 MergedDataBinderMapper 一并加入。
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
