// Stand-in for the data binding runtime (android.databinding, the old data binding library, which
// no registry serves): the component type the bindings are built with. The app has no binding
// adapters, so it declares nothing.
package android.databinding;

public interface DataBindingComponent {
}
