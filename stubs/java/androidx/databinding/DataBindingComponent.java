// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not on Maven Central).
package androidx.databinding;

/**
 * 生成的绑定类把它传来传去；本应用没有自定义 BindingAdapter，所以它没有成员。
 */
public interface DataBindingComponent {
}
