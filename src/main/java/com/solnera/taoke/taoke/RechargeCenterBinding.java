/*
 * Gives typed access to the recharge centre's two texts and its list. The constructor maps four
 * slots, tags the root and calls scheduleRebind. The binding has no variables, so a binding pass
 * only clears dirtyFlags.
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

/**
 * Binding for the recharge centre: the cash coupon and charge mark texts over the menu list.
 */
public class RechargeCenterBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slots 1 to 3 follow this order. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cash_coupon_text, 1);
    sViewsWithIds.put(R.id.charge_mark_text, 2);
    // RecyclerViewBinding also looks up R.id.recyclerView. Each binding searches only under its
    // own root, so sharing the id between layouts does no harm.
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  
  @NonNull
  public final TextView cashCouponText;
  
  @NonNull
  public final TextView chargeMarkText;
  
  /**
   * All bits set at creation. After the constructor it holds 0x1 until a pass clears it.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  private final LinearLayout rootLayout;

  public RechargeCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 0 observed fields, because the texts and the list are filled by other code, not by
    // bound data.
    super(bindingComponent, root, 0);
    // Four slots: the root plus three ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.cashCouponText = (TextView) bindings[1];
    this.chargeMarkText = (TextView) bindings[2];
    // The view in slot 3 must be a support RecyclerView. A platform or other list type with this
    // id throws here.
    this.recyclerView = (RecyclerView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clear the root's plain tag. setRootTag then ties this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * The flag is set under the lock, and the request for a later pass is made outside it.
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
