/*
 * Connects a FAQWebViewFragment to its inflated layout. The constructor finds the web view, menu
 * image and title by id and stores them in the fragment's fields. unbind clears those fields again
 * and is allowed only once for each binding.
 */
package com.velrivex.restaurant.view.help.FAQ;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;

/**
 * Fills the fragment's three annotated view fields from the inflated layout, by resource id.
 */
public class FAQWebViewFragment_ViewBinding implements Unbinder {
  private FAQWebViewFragment target;

  @UiThread
  public FAQWebViewFragment_ViewBinding(FAQWebViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or holds another view
    // type. The quoted field name goes into that error.
    target.webviewFaq = Utils.findRequiredViewAsType(source, R.id.webview_faq, "field 'webviewFaq'", WebView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQWebViewFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewFaq = null;
    target.imgMenu = null;
    target.tvTitle = null;
  }
}
