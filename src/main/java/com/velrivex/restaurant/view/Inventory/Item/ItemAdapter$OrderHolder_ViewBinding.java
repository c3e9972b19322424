/*
 * Finds the category switch, category title and nested list of an ItemAdapter.OrderHolder in its
 * row and stores them in the holder's fields, clearing them again on unbind, which may run only
 * once.
 */
package com.velrivex.restaurant.view.Inventory.Item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;

public class ItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  private ItemAdapter.OrderHolder target;

  @UiThread
  public ItemAdapter$OrderHolder_ViewBinding(ItemAdapter.OrderHolder target, View source) {
    this.target = target;

    target.tbCategory = Utils.findRequiredViewAsType(source, R.id.tbCategory, "field 'tbCategory'", SwitchCompat.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    // The nested list must be a RecyclerView; ItemAdapter gives it a layout manager and a child
    // adapter on every bind.
    target.recyclerSubInventory = Utils.findRequiredViewAsType(source, R.id.recyclerSubInventory, "field 'recyclerSubInventory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAdapter.OrderHolder target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCategory = null;
    target.tvCategory = null;
    target.recyclerSubInventory = null;
  }
}
