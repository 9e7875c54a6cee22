// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not on Maven Central).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 生成的绑定类的基类：找出布局里要绑定的 View，变量改变后重新执行绑定。
 */
public abstract class ViewDataBinding extends BaseObservable {

    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // bindingComponent and localFieldCount are ignored, so no field listeners exist as they do
        // in the library.
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * 绑定记在根 View 的 tag 上（生成代码已清掉 "layout/..._0"），DataBindingUtil.bind 可取回。
     */
    protected void setRootTag(View view) {
        // The binding takes the view's plain tag here. The library stores it under the
        // R.id.dataBinding key and leaves getTag free.
        view.setTag(this);
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * 根 View 还没挂到窗口上时（inflate 后、onCreate 里）立刻执行；已显示时投递到主线程，多次修改只执行一次。
     */
    protected void requestRebind() {
        // This runs at once while the root is detached. The library instead waits until the root
        // is attached before rebinding.
        if (!mRoot.isAttachedToWindow() && !mIsExecutingPendingBindings) {
            executePendingBindings();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        // Re-entrant calls are dropped here. The library schedules another rebind for them.
        if (mIsExecutingPendingBindings || !hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * 遍历 View 树：根的 "layout/<name>_0" 和 "binding_N" 按 tag 里的数字、viewsWithIds 里的 id 按其值放进格子。
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int index = -1;
        if (isRoot && tag.startsWith("layout")) {
            index = parseIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag.startsWith("binding_")) {
            index = parseIndex(tag, 8);
        } else if (viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 布局里的 include；本应用的布局没有，生成代码传 null。
     */
    protected static class IncludedLayouts {
    }
}
