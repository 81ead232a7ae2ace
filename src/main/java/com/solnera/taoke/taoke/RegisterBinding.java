/*
 * Gives typed access to a form layout with a text input, a text view and a submit button inside a
 * LinearLayout root. The constructor maps four slots once. The dirty flag, read and written under
 * this object's lock, is set by scheduleRebind, reported by hasPendingBindings and cleared by
 * executeBindings.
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
import android.widget.TextView;

import io.dcloud.H5CEA9A4A.R;

public class RegisterBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // et_phono takes slot 1, tv_register slot 2 and bt_submit slot 3; the constructor casts them
    // to EditText, TextView and Button.
    sViewsWithIds.put(R.id.et_phono, 1);
    sViewsWithIds.put(R.id.tv_register, 2);
    sViewsWithIds.put(R.id.bt_submit, 3);
  }
  
  @NonNull
  public final Button btSubmit;
  
  @NonNull
  public final EditText etPhono;
  
  /**
   * All bits set at first; the constructor's scheduleRebind call replaces it with 0x1.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final TextView tvRegister;

  public RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots cover indices 0 to 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.btSubmit = (Button) bindings[3];
    this.etPhono = (EditText) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvRegister = (TextView) bindings[2];
    setRootTag(root);
    // mark everything dirty and request a rebind
    scheduleRebind();
  }
  /**
   * The flag is set before requestRebind so that hasPendingBindings is true when the pass starts.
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
   * Copies and clears the flag under the lock; nothing else is bound.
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
