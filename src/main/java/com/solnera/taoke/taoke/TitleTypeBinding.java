/*
 * Gives typed access to the category title's back image and search image. The constructor maps
 * three slots, tags the root and calls scheduleRebind. The binding has no variables, so a pass
 * only clears dirtyFlags.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H5CEA9A4A.R;

/**
 * Binding for the title of the category screens: a back image and a search image in a
 * RelativeLayout root. It is included by activity_four_type.
 */
public class TitleTypeBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // There are no nested includes, so only the two ids below are looked up.
    sIncludes = null;
    // iv_back goes to slot 1 and iv_search to slot 2. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.iv_search, 2);
  }
  
  /**
   * -1 so the binding is pending from creation. After that it holds 0x1 or 0.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  public final ImageView ivBack;
  
  @NonNull
  public final ImageView ivSearch;
  
  @NonNull
  private final RelativeLayout rootLayout;

  public TitleTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 0 observed fields, because neither image is bound to a variable.
    super(bindingComponent, root, 0);
    // Three slots: the root plus the two ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    // Both ids must name ImageViews, and the root must be a RelativeLayout, or these casts throw.
    this.ivBack = (ImageView) bindings[1];
    this.ivSearch = (ImageView) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clear the root's plain tag. setRootTag then ties this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * Sets 0x1 under the lock, then requests a later pass outside it.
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
