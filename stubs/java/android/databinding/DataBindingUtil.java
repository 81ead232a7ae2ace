// Stand-in for the data binding runtime (android.databinding, the old data binding library, which
// no registry serves): lays out or inflates a layout and hands back the binding that the app's
// DataBinderMapper gives that layout.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapper();

    private DataBindingUtil() {
    }

    /**
     * Sets the activity's content to the layout and binds the view it added.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        // Only the last child the layout added is bound, so a layout whose root is a merge of
        // several views gets one of them bound, unlike the library, which binds every view the
        // layout added.
        return bindLastChild(contentView, layoutId);
    }

    /**
     * Inflates the layout and binds its root; attached to parent, the view added to parent.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            return bindLastChild(parent, layoutId);
        }
        return bind(null, view, layoutId);
    }

    private static <T extends ViewDataBinding> T bindLastChild(ViewGroup parent, int layoutId) {
        return bind(null, parent.getChildAt(parent.getChildCount() - 1), layoutId);
    }

    /**
     * The binding of the layout for a view inflated from it; also used for included layouts.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
        if (binding == null) {
            throw new IllegalArgumentException("No binding for layout "
                    + root.getResources().getResourceEntryName(layoutId));
        }
        return (T) binding;
    }
}
