/*
 * Gives typed access to the two images of the promotion layout. The constructor fills three slots
 * from the root and the two ids, tags the root and calls scheduleRebind. The binding has no
 * variables, so a pass does nothing beyond clearing dirtyFlags.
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

import io.dcloud.H5CEA9A4A.R;

/**
 * Binding for the promotion screen: the poster image with the QR code image over it, in a
 * FrameLayout root.
 */
public class ActivitySpreadBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // poster_image goes to slot 1 and qr_code_image to slot 2. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.poster_image, 1);
    sViewsWithIds.put(R.id.qr_code_image, 2);
  }
  
  /**
   * Every bit is set at creation, and the constructor's scheduleRebind replaces that with 0x1. It
   * is read and written only inside synchronized blocks.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  public final ImageView posterImage;
  
  @NonNull
  public final ImageView qrCodeImage;
  
  @NonNull
  private final FrameLayout rootLayout;

  public ActivitySpreadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields, since no variable or observable drives these views.
    super(bindingComponent, root, 0);
    // Three slots: the root plus the two ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    // Both ids must name ImageViews in the layout, or these casts throw while the binding is being
    // built.
    this.posterImage = (ImageView) bindings[1];
    this.qrCodeImage = (ImageView) bindings[2];
    this.rootLayout = (FrameLayout) bindings[0];
    // Clear the root's plain tag. setRootTag then ties this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * requestRebind is called after the lock is released, so the later pass can take the lock
   * without waiting on this call.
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
   * Clearing the flags is the pass's only effect. Afterwards hasPendingBindings returns false
   * until the next scheduleRebind.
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
