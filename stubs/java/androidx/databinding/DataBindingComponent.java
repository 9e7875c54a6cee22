// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not on Maven Central).
package androidx.databinding;

/**
 * 自定义 BindingAdapter 的容器；本应用没有，所以没有成员。
 */
public interface DataBindingComponent {
}
