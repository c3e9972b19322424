/*
 * Binds SubcategoryFragment's RecyclerView field from a given root view and clears it again on
 * unbind, in ButterKnife's binder form.
 */
package com.velrivex.restaurant.view.Inventory.Subcategory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;

public class SubcategoryFragment_ViewBinding implements Unbinder {
  private SubcategoryFragment target;

  @UiThread
  public SubcategoryFragment_ViewBinding(SubcategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source or if it is not a
    // RecyclerView.
    target.recyclerSubCategory = Utils.findRequiredViewAsType(source, R.id.recyclerSubCategory, "field 'recyclerSubCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcategoryFragment target = this.target;
    // Unbinding is one-shot: target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSubCategory = null;
  }
}
