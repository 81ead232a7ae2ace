/*
 * Gives typed access to the register form's phone and code fields and its two buttons. The
 * constructor maps five slots, tags the root and calls scheduleRebind. The binding has no
 * variables, so its pass only resets dirtyFlags.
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
 * Binding for the register form: phone and code EditTexts, a send-code Button and a submit Button.
 */
public class RegisterPageBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slots 1 to 4 follow this order. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phone_input, 1);
    sViewsWithIds.put(R.id.code_input, 2);
    sViewsWithIds.put(R.id.send_code_button, 3);
    // RechargeBinding also looks up R.id.submit_button. Each lookup is limited to its own layout's
    // root, so the two bindings never share a view.
    sViewsWithIds.put(R.id.submit_button, 4);
  }
  
  @NonNull
  public final EditText codeInput;
  
  /**
   * Every bit is set until the constructor's scheduleRebind, so the binding reports pending from
   * the start.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  public final EditText phoneInput;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final Button sendCodeButton;
  
  @NonNull
  public final Button submitButton;

  public RegisterPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 0 observed fields, because the form fields are read and written by other code, not
    // bound to data.
    super(bindingComponent, root, 0);
    // Five slots: the root plus four ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    // The casts in this constructor require EditTexts for both inputs and Buttons for both
    // buttons. A different view type under one of these ids throws ClassCastException.
    this.codeInput = (EditText) bindings[2];
    this.phoneInput = (EditText) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clear the root's plain tag. setRootTag then ties this binding to root.
    this.rootLayout.setTag(null);
    this.sendCodeButton = (Button) bindings[3];
    this.submitButton = (Button) bindings[4];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * The flag is set under the lock, and the request for a pass comes after it, outside the lock.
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
