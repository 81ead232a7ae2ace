/*
 * Gives typed access to a home screen layout whose top part is an included layout with its own
 * binding, TitleMainBinding, below which are a scroll view, a banner image, two lists, a scrolling
 * notice text and a text view. The constructor maps eight slots and registers the child. The three
 * rebind methods each forward to the child: scheduleRebind marks both, hasPendingBindings checks
 * both, and executeBindings runs the child's pass.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnera.taoke.taoke.widget.MarqueeTextView;

import io.dcloud.H5CEA9A4A.R;

public class HomeBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // Eight slots: the include inside the root (slot 0) puts its binding in slot 1, and the six
    // ids below take slots 2 to 7.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(
            0,
            new String[] {"title_main"},
            new int[] {1},
            new int[] {R.layout.title_main});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView, 2);
    sViewsWithIds.put(R.id.iv_banner, 3);
    sViewsWithIds.put(R.id.recyclerViewType, 4);
    sViewsWithIds.put(R.id.tv_notify, 5);
    sViewsWithIds.put(R.id.recyclerViewGoods, 6);
    sViewsWithIds.put(R.id.tv_more, 7);
  }
  
  private long dirtyFlags = -1L;
  
  @NonNull
  public final ImageView ivBanner;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final NestedScrollView nestedScrollView;
  
  @NonNull
  public final RecyclerView recyclerViewGoods;
  
  @NonNull
  public final RecyclerView recyclerViewType;
  
  @NonNull
  public final TextView tvMore;
  
  @Nullable
  public final TitleMainBinding titleMain;
  
  @NonNull
  public final MarqueeTextView tvNotify;

  public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One local field slot is reserved here; the bindings without includes pass 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.titleMain = (TitleMainBinding) bindings[1];
    // Registers this binding as the child's container, so the child's rebind requests are sent
    // through this binding.
    setContainedBinding(this.titleMain);
    this.ivBanner = (ImageView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nestedScrollView = (NestedScrollView) bindings[2];
    this.recyclerViewGoods = (RecyclerView) bindings[6];
    this.recyclerViewType = (RecyclerView) bindings[4];
    this.tvMore = (TextView) bindings[7];
    // Slot 5 must hold the custom MarqueeTextView, or the cast throws ClassCastException.
    this.tvNotify = (MarqueeTextView) bindings[5];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * Marks this binding with bit 0x2 and the child with its own flag, then requests a single pass.
   */
  public void scheduleRebind() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    titleMain.scheduleRebind();
    requestRebind();
}
  /**
   * Reports pending work if either this binding's flag or the child's is set.
   */
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      if (titleMain.hasPendingBindings()) {
          return true;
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
    // Runs the child's pending bindings as part of this binding's pass, after this binding's own
    // flag has been cleared.
    executeBindingsOn(titleMain);
}
}
