/*
 * Gives typed access to a refreshable list layout whose title part is an included layout with its
 * own binding. The constructor maps the views and registers that child binding. scheduleRebind
 * marks both this binding and the child, hasPendingBindings checks both, and executeBindings runs
 * the child's pass.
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

public class CoolRefreshBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // The include sits inside slot 0, the root, and its binding lands in slot 1. The two ids below
    // take slots 2 and 3, so there are four slots in all.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(
            0,
            new String[] {"fragment_type_title"},
            new int[] {1},
            new int[] {R.layout.fragment_type_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coolRefreshView, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  
  private long dirtyFlags = -1L;
  
  @NonNull
  public final CoolRefreshView coolRefreshView;
  
  @Nullable
  public final DiscountSalesPriceBinding includedTitle;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  private final LinearLayout rootLayout;

  public CoolRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The third argument is the number of local field slots; one is reserved here, while the
    // bindings without includes reserve none.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.coolRefreshView = (CoolRefreshView) bindings[2];
    this.includedTitle = (DiscountSalesPriceBinding) bindings[1];
    // Makes this binding the container of the child, so the child's rebind requests are routed
    // through this binding.
    setContainedBinding(this.includedTitle);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[3];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  public void scheduleRebind() {
    synchronized(this) {
        // This binding marks itself with bit 0x2; the child's flag is set separately by its own
        // scheduleRebind call below.
        dirtyFlags = 0x2L;
    }
    includedTitle.scheduleRebind();
    requestRebind();
}
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in the child counts as pending for this binding, so a pass is not skipped
      // while only the child is dirty.
      if (includedTitle.hasPendingBindings()) {
          return true;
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
    executeBindingsOn(includedTitle);
}
}
