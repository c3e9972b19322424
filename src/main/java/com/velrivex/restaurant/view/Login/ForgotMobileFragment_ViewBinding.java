/*
 * Connects ForgotMobileFragment's annotated fields to views in its inflated layout and routes
 * Continue clicks to the fragment's OnClick method. unbind undoes every reference so the fragment
 * no longer points at the views.
 */
package com.velrivex.restaurant.view.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;
import com.hbb20.CountryCodePicker;

public class ForgotMobileFragment_ViewBinding implements Unbinder {
  private ForgotMobileFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View btnContinueView;

  @UiThread
  public ForgotMobileFragment_ViewBinding(final ForgotMobileFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names the field and method bound to it.
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'OnClick'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", TextView.class);
    btnContinueView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSignInTitle = Utils.findRequiredViewAsType(source, R.id.tvSignInTitle, "field 'tvSignInTitle'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotMobileFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;
    target.tvSignInTitle = null;
    target.ccp = null;
    target.edtPhoneNumber = null;

    // Removing the listener drops the view's reference to the fragment.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
