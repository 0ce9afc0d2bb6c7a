package androidx.databinding;

/**
 * What the data binding compiler generates for an app whose layouts use no binding adapters: an
 * empty component interface. ViewDataBinding's constructors refer to it.
 */
public interface DataBindingComponent {
}
