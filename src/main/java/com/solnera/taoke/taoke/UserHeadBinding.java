/*
 * Gives typed access to a header layout with an image and a text view in a RelativeLayout root,
 * which, unlike in most bindings here, is a public field. The constructor maps three slots once.
 * The dirty flag, read and written under this object's lock, is set by scheduleRebind, reported by
 * hasPendingBindings and cleared by executeBindings.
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
import android.widget.TextView;

import io.dcloud.H5CEA9A4A.R;

public class UserHeadBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // iv_head takes slot 1 and tv_left slot 2; slot 0 is the root.
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.tv_left, 2);
  }
  
  private long dirtyFlags = -1L;
  
  @NonNull
  public final ImageView ivHead;
  
  /**
   * Public here, so callers can reach the root view directly.
   */
  @NonNull
  public final RelativeLayout rootLayout;
  
  @NonNull
  public final TextView tvLeft;

  public UserHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots, indices 0 to 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.ivHead = (ImageView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvLeft = (TextView) bindings[2];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * The flag is set under the lock, then the pass is requested outside it.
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
   * Copies and zeroes the flag atomically; no expressions are evaluated.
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
