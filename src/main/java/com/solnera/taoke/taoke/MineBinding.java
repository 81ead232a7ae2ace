/*
 * Binds the mine page: profile texts, a menu list, a logout button and an included title bar. The
 * constructor maps the root, the include and six ids into eight slots, then registers the
 * include's binding as a child. Scheduling, the pending check and the binding pass all reach into
 * titleBar, so the parent and the child move through each pass together.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H5CEA9A4A.R;

/**
 * Binding for the mine page. The top bar is an included title_main layout with its own binding.
 */
public class MineBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // Eight slots: the root at 0, the include at 1, and six ids at 2 to 7.
    sIncludes = new IncludedLayouts(8);
    // The include sits in the root and fills slot 1.
    sIncludes.setIncludes(
            0,
            new String[] {"title_main"},
            new int[] {1},
            new int[] {R.layout.title_main});
    // The ids start at slot 2 because slot 1 belongs to the include. A new id must take slot 8 and
    // raise the 8 above and in the constructor to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_mobile, 2);
    sViewsWithIds.put(R.id.tv_points, 3);
    sViewsWithIds.put(R.id.tv_balance, 4);
    sViewsWithIds.put(R.id.tv_double_mark, 5);
    sViewsWithIds.put(R.id.recyclerViewMenu, 6);
    sViewsWithIds.put(R.id.btn_logout, 7);
  }
  
  /**
   * Starts with all bits set. The constructor's scheduleRebind reduces it to 0x2.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  public final Button btnLogout;
  
  @NonNull
  public final RecyclerView recyclerViewMenu;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  /**
   * scheduleRebind and hasPendingBindings dereference this without a check, so the include must be
   * present.
   */
  @Nullable
  public final TitleMainBinding titleBar;
  
  @NonNull
  public final TextView tvBalance;
  
  @NonNull
  public final TextView tvDoubleMark;
  
  @NonNull
  public final TextView tvMobile;
  
  @NonNull
  public final TextView tvPoints;

  public MineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed field is declared here, where the bindings without includes pass 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    // The include's slot holds the child binding that mapBindings built for it, not a View. That
    // binding must be a TitleMainBinding for this cast to succeed.
    this.titleBar = (TitleMainBinding) bindings[1];
    // Registers titleBar as a child binding of this one.
    setContainedBinding(this.titleBar);
    this.btnLogout = (Button) bindings[7];
    this.recyclerViewMenu = (RecyclerView) bindings[6];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvBalance = (TextView) bindings[4];
    this.tvDoubleMark = (TextView) bindings[5];
    this.tvMobile = (TextView) bindings[2];
    this.tvPoints = (TextView) bindings[3];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * Called from the constructor, so a new MineBinding and its title both report pending until the
   * parent's pass runs.
   */
  public void scheduleRebind() {
    synchronized(this) {
        // Own flag is 0x2; the child keeps separate flags.
        dirtyFlags = 0x2L;
    }
    // The child is scheduled first, then this binding asks for its own rebind.
    titleBar.scheduleRebind();
    requestRebind();
}
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      // Pending child work counts as pending here.
      if (titleBar.hasPendingBindings()) {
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
    // The child's bindings run inside this binding's pass.
    executeBindingsOn(titleBar);
}
}
