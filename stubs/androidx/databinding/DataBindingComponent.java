// Stand-in for the androidx data-binding runtime, which the Maven registry does not serve.
package androidx.databinding;

/**
 * Passed through to bindings that need instance binding adapters. No caller in this project
 * declares any, so the interface has no members.
 */
public interface DataBindingComponent {
}
