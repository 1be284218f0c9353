// Stand-in for the data-binding runtime's DataBindingComponent: the app's bindings pass it along and call
// nothing on it (all their adapters are static).
package androidx.databinding;

public interface DataBindingComponent {
}
