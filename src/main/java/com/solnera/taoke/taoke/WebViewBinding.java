/*
 * Wraps a layout whose root is a single WebView, giving typed access to it. The dirty flag, read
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
import android.webkit.WebView;

public class WebViewBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // No id map is needed because the WebView is the root, which goes into slot 0.
    sViewsWithIds = null;
  }
  
  private long dirtyFlags = -1L;
  
  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // One slot, holding the root WebView.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.webView = (WebView) bindings[0];
    // Clears the lookup tag on the WebView so its plain tag is free.
    this.webView.setTag(null);
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  
  /**
   * Sets the flag before requesting a pass, so hasPendingBindings is true when the library checks.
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
   * Only zeroes the flag; the layout has no bound expressions.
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
