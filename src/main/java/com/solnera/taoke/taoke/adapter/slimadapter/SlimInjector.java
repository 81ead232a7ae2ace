/*
 * Called for each bound row with the item and an injector over that row's views.
 */
package com.solnera.taoke.taoke.adapter.slimadapter;

import com.solnera.taoke.taoke.adapter.slimadapter.viewinjector.IViewInjector;

/**
 * Fills one item view from its data.
 */
public interface SlimInjector<T> {
    void onInject(T data, IViewInjector injector);
}
