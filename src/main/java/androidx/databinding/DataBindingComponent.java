package androidx.databinding;

/**
 * The component type the generated bindings take; the data-binding compiler would generate it.
 * The app has no instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
