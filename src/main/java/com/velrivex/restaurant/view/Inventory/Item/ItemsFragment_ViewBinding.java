/*
 * Binds ItemsFragment's list, empty-state, out-of-stock, search and clear-icon views from the
 * fragment's layout into its fields, and routes taps on the clear icon to the fragment's OnClick.
 * unbind nulls every field and detaches the click listener, and may be called only once.
 */
package com.velrivex.restaurant.view.Inventory.Item;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class ItemsFragment_ViewBinding implements Unbinder {
  private ItemsFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been nulled.
   */
  private View imgvClearView;

  @UiThread
  public ItemsFragment_ViewBinding(final ItemsFragment target, View source) {
    this.target = target;

    View view;
    // The main list is looked up as a ShimmerRecyclerView, so the layout must use that view type
    // under this id.
    target.recyclerInventory = Utils.findRequiredViewAsType(source, R.id.recyclerInventory, "field 'recyclerInventory'", ShimmerRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvNoInventory = Utils.findRequiredViewAsType(source, R.id.tvNoInventory, "field 'tvNoInventory'", TextView.class);
    target.rvOutOfStock = Utils.findRequiredViewAsType(source, R.id.rvOutOfStock, "field 'rvOutOfStock'", RecyclerView.class);
    target.CardOutOfStock = Utils.findRequiredViewAsType(source, R.id.CardOutOfStock, "field 'CardOutOfStock'", CardView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'tvItemCount'", TextView.class);
    target.imgOutOfStock = Utils.findRequiredViewAsType(source, R.id.imgOutOfStock, "field 'imgOutOfStock'", ImageView.class);
    target.rlOutOfStock = Utils.findRequiredViewAsType(source, R.id.rlOutOfStock, "field 'rlOutOfStock'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // The description names both the field and the OnClick method so a missing view produces an
    // error that points at both uses.
    view = Utils.findRequiredView(source, R.id.imgv_clear, "field 'imgv_clear' and method 'OnClick'");
    // The plain View found above is cast and type-checked separately, because the same view also
    // receives the click listener.
    target.imgv_clear = Utils.castView(view, R.id.imgv_clear, "field 'imgv_clear'", ImageView.class);
    imgvClearView = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after a handled one, until
    // the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerInventory = null;
    target.llNoData = null;
    target.tvNoInventory = null;
    target.rvOutOfStock = null;
    target.CardOutOfStock = null;
    target.tvItemCount = null;
    target.imgOutOfStock = null;
    target.rlOutOfStock = null;
    target.edtSearch = null;
    target.imgv_clear = null;

    // The listener is removed before the reference is dropped; otherwise a later tap would call
    // OnClick on a fragment whose view fields are null.
    imgvClearView.setOnClickListener(null);
    imgvClearView = null;
  }
}
