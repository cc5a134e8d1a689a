package androidx.databinding;

/**
 * The component the data binding build step writes for the app; the app's layouts use no binding
 * adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
