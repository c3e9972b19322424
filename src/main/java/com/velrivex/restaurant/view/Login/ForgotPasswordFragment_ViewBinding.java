/*
 * Looks up ForgotPasswordFragment's views by id, stores them in its fields, and routes clicks on
 * the restore-password text, the timer text and the back image to OnClicke. The three clickable
 * views are also kept in this object so unbind can remove their listeners. The constructor needs
 * the fragment's layout to exist already, and unbind may run only once.
 */
package com.velrivex.restaurant.view.Login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;
import com.velrivex.restaurant.wedgit.CustomOtpView;

/**
 * Binds ForgotPasswordFragment's views and sends clicks on imgback, txt_restore_password and
 * txt_timer_counter to its OnClicke.
 */
public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View viewRestorePassword;

  private View viewTimerCounter;

  private View viewImgback;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_restore_password, "field 'txt_restore_password' and method 'OnClicke'");
    target.txt_restore_password = Utils.castView(view, R.id.txt_restore_password, "field 'txt_restore_password'", TextView.class);
    viewRestorePassword = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap reaches OnClicke once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClicke(clicked);
      }
    });
    // Fields without a click handler are found and cast in one step.
    target.txt_resend_code_LBL = Utils.findRequiredViewAsType(source, R.id.txt_resend_code_LBL, "field 'txt_resend_code_LBL'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_timer_counter, "field 'txt_timer_counter' and method 'OnClicke'");
    target.txt_timer_counter = Utils.castView(view, R.id.txt_timer_counter, "field 'txt_timer_counter'", TextView.class);
    viewTimerCounter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClicke(clicked);
      }
    });
    target.txt_forgot_title = Utils.findRequiredViewAsType(source, R.id.txt_forgot_title, "field 'txt_forgot_title'", TextView.class);
    target.txt_forgot_desc = Utils.findRequiredViewAsType(source, R.id.txt_forgot_desc, "field 'txt_forgot_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgback, "field 'imgback' and method 'OnClicke'");
    target.imgback = Utils.castView(view, R.id.imgback, "field 'imgback'", ImageView.class);
    viewImgback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClicke(clicked);
      }
    });
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", CustomOtpView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners lets the fragment's old views be freed once its view
    // is gone.
    target.txt_restore_password = null;
    target.txt_resend_code_LBL = null;
    target.txt_timer_counter = null;
    target.txt_forgot_title = null;
    target.txt_forgot_desc = null;
    target.imgback = null;
    target.viewDivider = null;
    target.otpView = null;

    // Each stored view loses its listener, so a late click can no longer reach the fragment.
    viewRestorePassword.setOnClickListener(null);
    viewRestorePassword = null;
    viewTimerCounter.setOnClickListener(null);
    viewTimerCounter = null;
    viewImgback.setOnClickListener(null);
    viewImgback = null;
  }
}
