/*
 * Gives typed access to a refresh view and the list it holds, under a LinearLayout root. The
 * constructor maps three slots, tags the root and calls scheduleRebind. The binding has no
 * variables, so its pass only clears dirtyFlags.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;

import io.dcloud.H5CEA9A4A.R;

/**
 * Binding for a list in a refresh view, under a LinearLayout root.
 */
public class RecyclerViewBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // refreshLayout goes to slot 1 and recyclerView to slot 2. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // The refresh view takes slot 1 and the list slot 2. The constructor reads them back by these
    // same numbers.
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }
  
  /**
   * -1 marks the binding as pending before the constructor's scheduleRebind sets 0x1.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  /**
   * The refresh view that holds recyclerView; the list helper is built on it.
   */
  @NonNull
  public final CoolRefreshView refreshLayout;
  
  @NonNull
  private final LinearLayout rootLayout;

  public RecyclerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No observed fields, because nothing here is driven by a variable.
    super(bindingComponent, root, 0);
    // Three slots: the root plus the two ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    // The layout must use the refresh view class imported above for refreshLayout and a support
    // RecyclerView for recyclerView, or these casts throw.
    this.recyclerView = (RecyclerView) bindings[2];
    this.refreshLayout = (CoolRefreshView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clear the root's plain tag. setRootTag then ties this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * Sets 0x1 under the lock, then asks ViewDataBinding for a pass that will call executeBindings.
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
