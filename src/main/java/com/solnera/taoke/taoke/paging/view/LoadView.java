package com.solnera.taoke.taoke.paging.view;

import com.solnera.taoke.taoke.paging.EmptyStateView;

/**
 * The loading, empty and failure states of the orders list: the same texts as EmptyStateView.
 */
public class LoadView extends EmptyStateView {
}
