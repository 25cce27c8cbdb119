package androidx.databinding;

/**
 * The component type the data-binding runtime refers to. The app declares no binding adapters, so
 * it has no methods.
 */
public interface DataBindingComponent {
}
