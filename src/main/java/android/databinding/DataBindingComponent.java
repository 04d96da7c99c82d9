package android.databinding;

/**
 * The data-binding compiler would generate this interface for the app; the app's bindings use no binding adapters of
 * their own, so it has no members.
 */
public interface DataBindingComponent {
}
