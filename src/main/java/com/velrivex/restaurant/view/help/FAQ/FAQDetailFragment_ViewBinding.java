/*
 * Assigns FAQDetailFragment's four annotated view fields from views found by id in an inflated
 * layout, and clears them again on unbind. The constructor must run after inflation. Each lookup
 * throws if the id is missing or the view has another type, and unbind may be called only once.
 */
package com.velrivex.restaurant.view.help.FAQ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;

public class FAQDetailFragment_ViewBinding implements Unbinder {
  private FAQDetailFragment target;

  @UiThread
  public FAQDetailFragment_ViewBinding(FAQDetailFragment target, View source) {
    this.target = target;

    // The quoted field description is what appears in the exception message when this id cannot be
    // found.
    target.rvFaqDetail = Utils.findRequiredViewAsType(source, R.id.rv_faqdetail, "field 'rvFaqDetail'", RecyclerView.class);
    target.tvLblNoData = Utils.findRequiredViewAsType(source, R.id.tv_lbl_no_data, "field 'tvLblNoData'", TextView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQDetailFragment target = this.target;
    // Because target is cleared before the fields, a second unbind call throws here instead of
    // quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFaqDetail = null;
    target.tvLblNoData = null;
    target.imgMenu = null;
    target.tvTitle = null;
  }
}
