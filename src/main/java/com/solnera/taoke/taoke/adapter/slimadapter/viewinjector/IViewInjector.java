/*
 * Chained calls that set the text, colour, image and visibility of views in one list item,
 * addressed by view id.
 */
package com.solnera.taoke.taoke.adapter.slimadapter.viewinjector;

import android.view.View;

/**
 * Sets up the views of one list item by id. Every call returns the injector so calls chain.
 */
public interface IViewInjector {
    /**
     * Callback for with; it receives the view found for the id.
     */
    interface Action {
        void action(View view);
    }

    IViewInjector text(int id, CharSequence text);

    IViewInjector textColor(int id, int color);

    IViewInjector image(int id, int res);

    IViewInjector with(int id, Action action);

    IViewInjector show(int id);
}
