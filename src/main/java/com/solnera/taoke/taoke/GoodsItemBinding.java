/*
 * Gives typed access to a two-view item layout, an image and a title text inside a LinearLayout
 * root. The constructor maps the views once. The dirty flag, read and written under this object's
 * lock, is set by scheduleRebind, reported by hasPendingBindings and cleared by executeBindings.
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
import android.widget.TextView;

import io.dcloud.H5CEA9A4A.R;

public class GoodsItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // iv_pic goes to slot 1 and tv_title to slot 2; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_pic, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
  }
  
  private long dirtyFlags = -1L;
  
  @NonNull
  public final ImageView ivPic;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final TextView tvTitle;

  public GoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots, indices 0 to 2, matching the highest mapped slot 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.ivPic = (ImageView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvTitle = (TextView) bindings[2];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * The flag goes to 0x1 before the pass is requested, so hasPendingBindings is true when the
   * library checks it.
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
   * Zeroes the flag under the lock; there is nothing else to bind.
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
