// Stand-in for the androidx.databinding runtime (not served by the registry).
package androidx.databinding;

/**
 * Supplies instances for non-static binding adapters. Normally generated in the app module; the
 * project has no instance adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
