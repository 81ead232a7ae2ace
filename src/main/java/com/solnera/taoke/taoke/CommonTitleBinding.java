/*
 * Gives typed access to the views of a title-bar layout: the constructor scans the inflated root
 * once and casts each view it finds into a field. A dirty flag tracks whether a binding pass is
 * pending and is read and written under this object's lock. scheduleRebind sets the flag,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H5CEA9A4A.R;

public class CommonTitleBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns. For example,
    // common_back goes to slot 2, which the constructor casts to ImageView. Slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.common_rl_title, 1);
    sViewsWithIds.put(R.id.common_back, 2);
    sViewsWithIds.put(R.id.common_tv_title, 3);
    sViewsWithIds.put(R.id.common_tv_right, 4);
    sViewsWithIds.put(R.id.common_iv_right, 5);
    sViewsWithIds.put(R.id.common_ib_add, 6);
    sViewsWithIds.put(R.id.common_ib_add_two, 7);
    sViewsWithIds.put(R.id.fl_root, 8);
  }
  
  /**
   * Starts with all bits set; the constructor's scheduleRebind call replaces it with 0x1.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  public final ImageView back;
  
  @NonNull
  public final ImageView ibAdd;
  
  @NonNull
  public final ImageView ibAddTwo;
  
  @NonNull
  public final FrameLayout flRoot;
  
  @NonNull
  public final ImageView ivRight;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final RelativeLayout rlTitle;
  
  @NonNull
  public final TextView tvRight;
  
  @NonNull
  public final TextView tvTitle;

  public CommonTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 9 covers slots 0 to 8. A view whose class does not match its cast throws
    // ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.back = (ImageView) bindings[2];
    this.ibAdd = (ImageView) bindings[6];
    this.ibAddTwo = (ImageView) bindings[7];
    this.ivRight = (ImageView) bindings[5];
    this.rlTitle = (RelativeLayout) bindings[1];
    this.tvRight = (TextView) bindings[4];
    this.tvTitle = (TextView) bindings[3];
    this.flRoot = (FrameLayout) bindings[8];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, so the plain view tag is free for other
    // use.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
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
   * Takes and zeroes the flag under the lock; with no bound expressions there is nothing else to
   * update.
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
