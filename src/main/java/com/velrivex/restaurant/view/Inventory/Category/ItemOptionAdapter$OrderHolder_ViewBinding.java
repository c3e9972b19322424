/*
 * Finds the row views of an ItemOptionAdapter.OrderHolder inside its inflated row and stores them
 * in the holder's fields, then nulls those fields on unbind. The constructor fills every field
 * before the holder reads any, and unbind may run only once per binding.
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

public class ItemOptionAdapter$OrderHolder_ViewBinding implements Unbinder {
  private ItemOptionAdapter.OrderHolder target;

  @UiThread
  public ItemOptionAdapter$OrderHolder_ViewBinding(ItemOptionAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row or
    // the view has a different type.
    target.tbSubCategory = Utils.findRequiredViewAsType(source, R.id.tbSubCategory, "field 'tbSubCategory'", SwitchCompat.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSubCategory, "field 'tvSubCategory'", TextView.class);
    target.tvItemVarient = Utils.findRequiredViewAsType(source, R.id.tvItemVarient, "field 'tvItemVarient'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    target.viewDevider = Utils.findRequiredView(source, R.id.viewDevider, "field 'viewDevider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOptionAdapter.OrderHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvItemVarient = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
