/*
 * Gives typed access to a screen of a bottom tab bar and a ViewPager inside a RelativeLayout root.
 * The constructor maps three slots once. The dirty flag, read and written under this object's
 * lock, is set by scheduleRebind, reported by hasPendingBindings and cleared by executeBindings.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.roughike.bottombar.BottomBar;

import io.dcloud.H5CEA9A4A.R;

public class MainBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // bottomBar takes slot 1 and viewPager slot 2; slot 0 is the root.
    sViewsWithIds.put(R.id.bottomBar, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
  }
  
  @NonNull
  public final BottomBar bottomBar;
  
  /**
   * All bits set at first; the constructor's scheduleRebind call replaces it with 0x1.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  private final RelativeLayout rootLayout;
  
  @NonNull
  public final ViewPager viewPager;

  public MainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots, indices 0 to 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.bottomBar = (BottomBar) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.viewPager = (ViewPager) bindings[2];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * Sets the flag under the lock, then asks the library for a pass.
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
   * Zeroes the flag; this layout has no bound expressions.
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
