package androidx.databinding;

/**
 * The data binding compiler's component interface. The app's binding adapters are all static, so
 * the bindings call no getter on it; they only pass it on.
 */
public interface DataBindingComponent {
}
