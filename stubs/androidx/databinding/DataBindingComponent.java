// Stands in for the androidx data binding runtime (not served on Maven Central): the component type the
// generated bindings pass along.
package androidx.databinding;

public interface DataBindingComponent {
}
