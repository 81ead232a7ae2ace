/*
 * Gives typed access to the main title's three buttons and its unread count. The constructor maps
 * five slots, tags the root and calls scheduleRebind. When a parent such as MineBinding includes
 * this layout, the parent calls scheduleRebind, hasPendingBindings and executeBindings on it as
 * part of its own pass.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H5CEA9A4A.R;

/**
 * Binding for the title of the two home pages: search, order and message buttons and the unread
 * count. It is included by fragment_home and by fragment_mine.
 */
public class TitleMainBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // This layout includes nothing itself, so it is a leaf binding with views only.
    sIncludes = null;
    // Slots 1 to 4 follow this order. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_search, 1);
    sViewsWithIds.put(R.id.btn_order, 2);
    sViewsWithIds.put(R.id.btn_message, 3);
    sViewsWithIds.put(R.id.tv_unread, 4);
  }
  
  /**
   * All bits set until the constructor's scheduleRebind sets 0x1.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  public final TextView btnMessage;
  
  @NonNull
  public final TextView btnOrder;
  
  @NonNull
  public final TextView btnSearch;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final TextView tvUnread;

  public TitleMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 0 observed fields. The unread count and the buttons are set by other code.
    super(bindingComponent, root, 0);
    // Five slots: the root plus four ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    // All three buttons are cast as TextViews, so the layout must use TextView or a subclass of it
    // for those ids.
    this.btnMessage = (TextView) bindings[3];
    this.btnOrder = (TextView) bindings[2];
    this.btnSearch = (TextView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clear the root's plain tag. setRootTag then ties this binding to root.
    this.rootLayout.setTag(null);
    this.tvUnread = (TextView) bindings[4];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * When called from a parent's scheduleRebind, this sets only the child's own flag. The parent
   * keeps its own flag separately.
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
