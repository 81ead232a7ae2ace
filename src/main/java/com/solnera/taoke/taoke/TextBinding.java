/*
 * Wraps a layout whose root is a single TextView, giving typed access to it. The dirty flag, read
 * and written under this object's lock, is set by scheduleRebind, reported by hasPendingBindings
 * and cleared by executeBindings.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class TextBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // No id map is needed: the only view is the root, which mapBindings places in slot 0.
    sViewsWithIds = null;
  }
  
  private long dirtyFlags = -1L;
  
  @NonNull
  public final TextView textView;

  public TextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // One slot, holding the root TextView.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.textView = (TextView) bindings[0];
    // Clears the root's lookup tag, leaving its plain tag free.
    this.textView.setTag(null);
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * Sets the flag before requesting a pass, so the library sees pending work.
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
   * Zeroes the flag; there is nothing to bind.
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
