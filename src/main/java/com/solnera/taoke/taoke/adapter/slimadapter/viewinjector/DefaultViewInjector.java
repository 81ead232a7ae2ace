/*
 * Caches the views found by id inside one item view and applies the IViewInjector setters to them.
 * Each setter returns the injector so calls can be chained.
 */
package com.solnera.taoke.taoke.adapter.slimadapter.viewinjector;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * IViewInjector over one item view; the views found by id are kept for the next binds.
 */
public class DefaultViewInjector implements IViewInjector {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public DefaultViewInjector(View itemView) {
        this.itemView = itemView;
    }

    /**
     * Looks the id up in the cache first and walks the view tree only on a miss. A missing id
     * stores null, which reads as absent, so it is searched again on the next call.
     */
    private View find(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * text and textColor cast the found view to TextView, and image casts it to ImageView, so the
     * id must name a view of that kind.
     */
    @Override
    public IViewInjector text(int id, CharSequence text) {
        ((TextView) find(id)).setText(text);
        return this;
    }

    @Override
    public IViewInjector textColor(int id, int color) {
        ((TextView) find(id)).setTextColor(color);
        return this;
    }

    @Override
    public IViewInjector image(int id, int res) {
        ((ImageView) find(id)).setImageResource(res);
        return this;
    }

    @Override
    public IViewInjector with(int id, Action action) {
        // Hands the found view to the action for anything the setters don't cover.
        action.action(find(id));
        return this;
    }

    @Override
    public IViewInjector show(int id) {
        find(id).setVisibility(View.VISIBLE);
        return this;
    }
}
