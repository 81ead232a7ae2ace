/*
 * Gives typed access to a dialog layout with a title text, a list and a cancel text inside a
 * LinearLayout root. The constructor maps four slots once. The dirty flag, read and written under
 * this object's lock, is set by scheduleRebind, reported by hasPendingBindings and cleared by
 * executeBindings.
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
import android.widget.TextView;

import io.dcloud.H5CEA9A4A.R;

public class ListDialogBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slot order is tv_title 1, recyclerView 2, tv_cancel 3; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
  }
  
  private long dirtyFlags = -1L;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final TextView tvCancel;
  
  @NonNull
  public final TextView tvTitle;

  public ListDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots cover indices 0 to 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the lookup tag so the root's plain tag is free.
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.tvCancel = (TextView) bindings[3];
    this.tvTitle = (TextView) bindings[1];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * Sets bit 0x1 under the lock before requesting a pass, so the library sees pending work when it
   * runs.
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

  /**
   * Takes and zeroes the flag atomically; no expressions depend on it.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
}
