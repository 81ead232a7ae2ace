// Stand-in for the data binding runtime (android.databinding, the old data binding library, which
// no registry serves): the base of the app's binding classes, with the members they call.
// A binding's views are found by id; an included layout is found by the tag on its root,
// "layout/<name>_0" (the form the data binding compiler writes), where <name> is the name the
// binding gives that include in its IncludedLayouts.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;
    /** The binding that includes this one; it runs this binding's pass in its own. */
    private ViewDataBinding mContainingBinding;

    /**
     * bindingComponent and localFieldCount are ignored, so no observable field is watched; in the
     * library the count sizes the listeners that rerun the bindings when an observed field
     * changes.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /**
     * The layout's root view.
     */
    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /**
     * Ties this binding to its root view.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Runs the binding pass now; an included binding asks the binding that includes it.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            // The pass runs at once on the calling thread, unlike the library, which posts it for
            // the next frame, so several setters called in a row each run a full pass here.
            executeBindings();
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindings();
    }

    /**
     * Walks the views under root and returns numBindings slots: slot 0 holds root, the slot that
     * viewsWithIds gives a view's id holds that view, and an include's slot holds the binding of
     * the included layout (its views are left to that binding).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapBindings(bindingComponent, root, 0, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, int slot,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (slot < 0 && view.getId() > 0 && viewsWithIds != null) {
            slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // The includes that sit in this view, when it has a slot.
        String[] names = includes != null && slot >= 0 ? includes.layouts[slot] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = names == null ? -1 : indexOfInclude(names, child.getTag());
            if (include >= 0) {
                bindings[includes.indexes[slot][include]] = DataBindingUtil.bind(
                        bindingComponent, child, includes.layoutIds[slot][include]);
            } else {
                mapBindings(bindingComponent, child, -1, bindings, includes, viewsWithIds);
            }
        }
    }

    private static int indexOfInclude(String[] names, Object tag) {
        for (int i = 0; i < names.length; i++) {
            if (("layout/" + names[i] + "_0").equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The layouts included by a binding's layout, listed per slot of the view they sit in.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * @param index the slot of the view the includes sit in
         * @param layouts the included layouts' names
         * @param indexes the slot each include's binding goes to
         * @param layoutIds the included layouts
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
