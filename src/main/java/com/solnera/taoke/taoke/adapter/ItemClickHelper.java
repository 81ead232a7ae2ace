/*
 * Gives one click listener to every item view of a RecyclerView and turns each click into the
 * item's adapter position. The constructor covers the children that are already present and then
 * every child attached later. A single shared View.OnClickListener looks up the position when the
 * click happens, so recycled views report their current item.
 */
package com.solnera.taoke.taoke.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports taps on the items of a RecyclerView with the tapped item's adapter position. Each item
 * view gets the click listener when it is attached to the list.
 */
public class ItemClickHelper {
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }

    /**
     * Kept so the shared click listener can turn a clicked view back into an adapter position.
     */
    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is looked up when the click happens, not when the view was bound, so it
            // stays correct after items move.
            int position = recyclerView.getChildAdapterPosition(v);
            // A click is dropped if no listener is set or if the view has no adapter position, for
            // example while it is being removed.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private ItemClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Views attached before this helper existed never fire the attach callback, so they get
        // the listener here.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(clickListener);
        }
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // setOnClickListener replaces any click listener the adapter set on the item's
                // root view.
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Each call adds a further attach listener to the RecyclerView, so adding a second helper to
     * the same list replaces the first helper's click handling on every view that is attached
     * again.
     */
    public static ItemClickHelper addTo(RecyclerView recyclerView) {
        return new ItemClickHelper(recyclerView);
    }

    public ItemClickHelper setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
