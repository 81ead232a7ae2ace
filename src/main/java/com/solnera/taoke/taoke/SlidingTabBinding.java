/*
 * Gives typed access to a tabbed screen: an included title layout with its own binding, a
 * SlidingTabLayout and a ViewPager. The constructor maps four slots and registers the child.
 * scheduleRebind, hasPendingBindings and executeBindings each act on this binding's flag and then
 * on the child.
 */
package com.solnera.taoke.taoke;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H5CEA9A4A.R;

public class SlidingTabBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static  {
		// The include inside the root (slot 0) puts TitleTypeBinding in slot 1; slidingTabLayout
		// and viewPager take slots 2 and 3.
		sIncludes = new IncludedLayouts(4);
		sIncludes.setIncludes(
				0,
				new String[] {"title_type"},
				new int[] {1},
				new int[] {R.layout.title_type});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.slidingTabLayout, 2);
		sViewsWithIds.put(R.id.viewPager, 3);
	}

	private long dirtyFlags = -1L;

	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final SlidingTabLayout slidingTabLayout;

	@Nullable
	public final TitleTypeBinding titleType;

	@NonNull
	public final ViewPager viewPager;

	public SlidingTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// One local field slot is reserved here, unlike the bindings without includes.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.titleType = (TitleTypeBinding) bindings[1];
		// Makes this binding the child's container, so the child's rebind requests go through this
		// binding.
		setContainedBinding(this.titleType);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.slidingTabLayout = (SlidingTabLayout) bindings[2];
		this.viewPager = (ViewPager) bindings[3];
		setRootTag(root);
		// mark everything dirty and request a rebind
		scheduleRebind();
	}
  /**
   * Marks bit 0x2 here and lets the child set its own flag before one pass is requested.
   */
  public void scheduleRebind() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    titleType.scheduleRebind();
    requestRebind();
}
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      // A dirty child alone is enough to report pending work.
      if (titleType.hasPendingBindings()) {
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
    // Runs the child's pending bindings inside this binding's pass.
    executeBindingsOn(titleType);
}
}
