/*
 * Finds the switch, title, cost and divider views of a SubCategoryAdapter.OrderHolder in its row
 * and stores them in the holder's fields; unbind nulls those four fields again. Binding happens
 * once in the constructor and unbinding is allowed once.
 */
package com.velrivex.restaurant.view.Inventory.Category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;

public class SubCategoryAdapter$OrderHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.OrderHolder target;

  @UiThread
  public SubCategoryAdapter$OrderHolder_ViewBinding(SubCategoryAdapter.OrderHolder target,
      View source) {
    this.target = target;

    target.tbSubCategory = Utils.findRequiredViewAsType(source, R.id.tbSubCategory, "field 'tbSubCategory'", SwitchCompat.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSubCategory, "field 'tvSubCategory'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    // The divider is looked up as a plain View, so no type check is made for it.
    target.viewDevider = Utils.findRequiredView(source, R.id.viewDevider, "field 'viewDevider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryAdapter.OrderHolder target = this.target;
    // Calling unbind twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
