/*
 * Gives typed access to a layout of three groups, each made of a RelativeLayout, a TextView and an
 * ImageView. CoolRefreshBinding casts its included slot to this type. The dirty flag, guarded by
 * this object's lock, is set by scheduleRebind, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H5CEA9A4A.R;

public class DiscountSalesPriceBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots come in runs of three (1 to 3, 4 to 6, 7 to 9), each cast in the constructor as
    // RelativeLayout, TextView, ImageView in that order.
    sViewsWithIds.put(R.id.rl_disacount, 1);
    sViewsWithIds.put(R.id.tv_disacount, 2);
    sViewsWithIds.put(R.id.iv_disacount, 3);
    sViewsWithIds.put(R.id.rl_sales, 4);
    sViewsWithIds.put(R.id.tv_sales, 5);
    sViewsWithIds.put(R.id.iv_sales, 6);
    sViewsWithIds.put(R.id.rl_price, 7);
    sViewsWithIds.put(R.id.tv_price, 8);
    sViewsWithIds.put(R.id.iv_price, 9);
  }
  
  /**
   * All bits set at first; the constructor's scheduleRebind call narrows it to 0x1.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  public final ImageView ivDisacount;
  
  @NonNull
  public final ImageView ivPrice;
  
  @NonNull
  public final ImageView ivSales;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final RelativeLayout rlDisacount;
  
  @NonNull
  public final RelativeLayout rlPrice;
  
  @NonNull
  public final RelativeLayout rlSales;
  
  @NonNull
  public final TextView tvDisacount;
  
  @NonNull
  public final TextView tvPrice;
  
  @NonNull
  public final TextView tvSales;

  public DiscountSalesPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Ten slots: the root in slot 0 and the nine mapped views in slots 1 to 9.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.ivDisacount = (ImageView) bindings[3];
    this.ivPrice = (ImageView) bindings[9];
    this.ivSales = (ImageView) bindings[6];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the lookup tag on the root so the view's plain tag is left for other code.
    this.rootLayout.setTag(null);
    this.rlDisacount = (RelativeLayout) bindings[1];
    this.rlPrice = (RelativeLayout) bindings[7];
    this.rlSales = (RelativeLayout) bindings[4];
    this.tvDisacount = (TextView) bindings[2];
    this.tvPrice = (TextView) bindings[8];
    this.tvSales = (TextView) bindings[5];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * Sets the flag before calling requestRebind because the library skips executeBindings while
   * hasPendingBindings is false. When this binding is contained in another, the request is routed
   * to the container.
   */
  public void scheduleRebind() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
}
  /**
   * True from construction or the last scheduleRebind until executeBindings zeroes the flag.
   */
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
    // Only resets the flag; this layout has no bound expressions to evaluate.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
}
