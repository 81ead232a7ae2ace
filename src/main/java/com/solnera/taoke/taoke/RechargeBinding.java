/*
 * Gives typed access to the recharge form's amount field and submit button. The constructor maps
 * three slots, tags the root and calls scheduleRebind. The binding has no variables, so its pass
 * only resets dirtyFlags.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.dcloud.H5CEA9A4A.R;

/**
 * Binding for the recharge form: an amount EditText and a submit Button.
 */
public class RechargeBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // amount_input goes to slot 1 and submit_button to slot 2. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.amount_input, 1);
    sViewsWithIds.put(R.id.submit_button, 2);
  }
  
  @NonNull
  public final EditText amountInput;
  
  /**
   * Set to -1 so hasPendingBindings is true even before scheduleRebind runs in the constructor.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final Button submitButton;

  public RechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 0 observed fields, because nothing in this layout is bound to data.
    super(bindingComponent, root, 0);
    // Three slots: the root plus the two ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    // amount_input must be an EditText and submit_button a Button in the layout. Any other type
    // throws ClassCastException here.
    this.amountInput = (EditText) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clear the root's plain tag. setRootTag then ties this binding to root.
    this.rootLayout.setTag(null);
    this.submitButton = (Button) bindings[2];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * The flag is written under the lock. The rebind request comes after it, so the pass it leads to
   * always sees the flag set.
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
