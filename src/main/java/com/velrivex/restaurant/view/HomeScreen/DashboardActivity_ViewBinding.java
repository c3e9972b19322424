/*
 * Construction fills the activity's view fields from its layout and wires four click listeners.
 * unbind sets those fields back to null and removes the listeners, and it may run only once. The
 * four tab layouts are kept in this object so that unbind can reach them, including the two that
 * have no field in the activity.
 */
package com.velrivex.restaurant.view.HomeScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;

/**
 * Binds DashboardActivity's tab views and sends clicks on the four tabs to its OnClick.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * These tab views are kept only so that unbind can remove their listeners.
   */
  private View viewOrder;

  private View viewInventory;

  private View viewMore;

  private View viewReports;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Searches the whole window, so the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes the lookup throw with the quoted field name in
    // its message.
    target.imgvInventory = Utils.findRequiredViewAsType(source, R.id.imgvInventory, "field 'imgvInventory'", ImageView.class);
    target.imgvMore = Utils.findRequiredViewAsType(source, R.id.imgvMore, "field 'imgvMore'", ImageView.class);
    target.imgvOrder = Utils.findRequiredViewAsType(source, R.id.imgvOrder, "field 'imgvOrder'", ImageView.class);
    target.imgvReports = Utils.findRequiredViewAsType(source, R.id.imgvReports, "field 'imgvReports'", ImageView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.llInventory, "field 'llInventory' and method 'OnClick'");
    target.llInventory = Utils.castView(view, R.id.llInventory, "field 'llInventory'", LinearLayout.class);
    viewInventory = view;
    // The debouncing listener drops clicks that arrive before the main thread runs the re-enable
    // it queued, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'OnClick'");
    target.llOrder = Utils.castView(view, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tv_Orders = Utils.findRequiredViewAsType(source, R.id.tv_Orders, "field 'tv_Orders'", TextView.class);
    target.tv_Inventory = Utils.findRequiredViewAsType(source, R.id.tv_Inventory, "field 'tv_Inventory'", TextView.class);
    target.tv_Reports = Utils.findRequiredViewAsType(source, R.id.tv_Reports, "field 'tv_Reports'", TextView.class);
    target.tv_More = Utils.findRequiredViewAsType(source, R.id.tv_More, "field 'tv_More'", TextView.class);
    // This layout has no activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.llMore, "method 'OnClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReports, "method 'OnClick'");
    viewReports = view;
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
    DashboardActivity target = this.target;
    // A second unbind throws here instead of failing on the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its old views.
    target.imgvInventory = null;
    target.imgvMore = null;
    target.imgvOrder = null;
    target.imgvReports = null;
    target.llInventory = null;
    target.llOrder = null;
    target.tv_Orders = null;
    target.tv_Inventory = null;
    target.tv_Reports = null;
    target.tv_More = null;

    // Removing the listeners drops the references they hold to the activity.
    viewInventory.setOnClickListener(null);
    viewInventory = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewReports.setOnClickListener(null);
    viewReports = null;
  }
}
