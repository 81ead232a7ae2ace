/*
 * Holds typed references to the search layout's views, which are looked up once when the binding
 * is built. The constructor maps the ids in sViewsWithIds to slots, casts each slot to its field,
 * tags the root and schedules a first pass. The binding has no variables, so scheduleRebind,
 * hasPendingBindings and executeBindings only set, test and clear dirtyFlags under the object's
 * lock.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H5CEA9A4A.R;

/**
 * Binding for the search screen: the search bar, the history part and the results part. The
 * results fragment goes into frameLayout inside resultLayout, which the binding does not map.
 */
public class ActivitySearchBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // There are no included layouts, so mapBindings looks only for plain views by id.
    sIncludes = null;
    // Slots 1 to 8 follow this order. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.search_input, 2);
    sViewsWithIds.put(R.id.search_button, 3);
    sViewsWithIds.put(R.id.history_layout, 4);
    sViewsWithIds.put(R.id.clear_history_button, 5);
    sViewsWithIds.put(R.id.history_list, 6);
    sViewsWithIds.put(R.id.empty_history_view, 7);
    sViewsWithIds.put(R.id.result_layout, 8);
  }
  
  @NonNull
  public final TextView backButton;
  
  @NonNull
  public final TextView clearHistoryButton;
  
  /**
   * Starts at -1 with every bit set, so the binding counts as pending from the moment it exists.
   * scheduleRebind then narrows it to 0x1.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  public final TextView emptyHistoryView;
  
  @NonNull
  public final LinearLayout historyLayout;
  
  @NonNull
  public final RecyclerView historyList;
  
  /**
   * Hidden until a search shows the results.
   */
  @NonNull
  public final FrameLayout resultLayout;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final TextView searchButton;
  
  @NonNull
  public final EditText searchInput;

  public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument is the number of observed fields, and this binding observes none.
    super(bindingComponent, root, 0);
    // Nine slots: the root at 0 plus the eight ids mapped above, at 1 to 8.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    // Each cast must match the view type in the layout. A view of another type under the same id
    // throws ClassCastException here.
    this.backButton = (TextView) bindings[1];
    this.clearHistoryButton = (TextView) bindings[5];
    this.emptyHistoryView = (TextView) bindings[7];
    this.historyLayout = (LinearLayout) bindings[4];
    this.historyList = (RecyclerView) bindings[6];
    this.resultLayout = (FrameLayout) bindings[8];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clear the root's plain tag. setRootTag then ties this binding to root.
    this.rootLayout.setTag(null);
    this.searchButton = (TextView) bindings[3];
    this.searchInput = (EditText) bindings[2];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * Sets the only flag this binding uses, then asks ViewDataBinding, outside the lock, to run
   * executeBindings in a later pass.
   */
  public void scheduleRebind() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
}
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
}
