/*
 * Gives typed access to the views of a screen built on a RelativeLayout root: a NestedScrollView,
 * three images, six text views and a nested RelativeLayout. The constructor maps 13 slots once and
 * stores each view in a field. The dirty flag, read and written under this object's lock, is set
 * by scheduleRebind, tested by hasPendingBindings and cleared by executeBindings, which has no
 * expressions to evaluate.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H5CEA9A4A.R;

public class GoodsDetailBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of the ids here, not the order of the fields. For example,
    // iv_back is slot 11, so the constructor reads bindings[11] into ivBack.
    sViewsWithIds.put(R.id.tv_exchange, 1);
    sViewsWithIds.put(R.id.nestedScrollView, 2);
    sViewsWithIds.put(R.id.iv_photo, 3);
    sViewsWithIds.put(R.id.tv_desc, 4);
    sViewsWithIds.put(R.id.tv_price, 5);
    sViewsWithIds.put(R.id.tv_sales, 6);
    sViewsWithIds.put(R.id.tv_disacount, 7);
    sViewsWithIds.put(R.id.rl_into_tao, 8);
    sViewsWithIds.put(R.id.tv_show_detail, 9);
    sViewsWithIds.put(R.id.tv_into_tao, 10);
    sViewsWithIds.put(R.id.iv_back, 11);
    sViewsWithIds.put(R.id.iv_kefu, 12);
  }
  
  /**
   * All bits set until the constructor's scheduleRebind call sets it to 0x1.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  public final ImageView ivBack;
  
  @NonNull
  public final ImageView ivKefu;
  
  @NonNull
  public final ImageView ivPhoto;
  
  @NonNull
  private final RelativeLayout rootLayout;
  
  @NonNull
  public final NestedScrollView nestedScrollView;
  
  @NonNull
  public final RelativeLayout rlIntoTao;
  
  @NonNull
  public final TextView tvDesc;
  
  @NonNull
  public final TextView tvDisacount;
  
  @NonNull
  public final TextView tvExchange;
  
  @NonNull
  public final TextView tvIntoTao;
  
  @NonNull
  public final TextView tvPrice;
  
  @NonNull
  public final TextView tvSales;
  
  @NonNull
  public final TextView tvShowDetail;

  public GoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Thirteen slots: the root in slot 0 plus the twelve mapped ids in slots 1 to 12. A type
    // mismatch on any cast throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.ivBack = (ImageView) bindings[11];
    this.ivKefu = (ImageView) bindings[12];
    this.ivPhoto = (ImageView) bindings[3];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Removes the lookup tag mapBindings used on the root, freeing the plain tag.
    this.rootLayout.setTag(null);
    this.nestedScrollView = (NestedScrollView) bindings[2];
    this.rlIntoTao = (RelativeLayout) bindings[8];
    this.tvDesc = (TextView) bindings[4];
    this.tvDisacount = (TextView) bindings[7];
    this.tvExchange = (TextView) bindings[1];
    this.tvIntoTao = (TextView) bindings[10];
    this.tvPrice = (TextView) bindings[5];
    this.tvSales = (TextView) bindings[6];
    this.tvShowDetail = (TextView) bindings[9];
    // Stores this binding on the root view so the data binding library can return it later for
    // that view.
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * Sets the flag under the lock, then requests a pass outside the lock; the flag must be set
   * first or the library would find nothing pending.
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
   * Copies and zeroes the flag atomically, so a scheduleRebind that races with this pass leaves
   * the flag set for the next pass.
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
