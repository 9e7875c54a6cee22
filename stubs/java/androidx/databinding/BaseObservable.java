// Stand-in for androidx.databinding.BaseObservable (data binding runtime, not on Maven Central).
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性变化时通知已登记的回调。
 */
public class BaseObservable {

    private transient List<OnPropertyChangedCallback> mCallbacks;

    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new ArrayList<>();
        }
        mCallbacks.add(callback);
    }

    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * 所有属性都变了（id 0 即 _all）。
     */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    public abstract static class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(BaseObservable sender, int propertyId);
    }
}
