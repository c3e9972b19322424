package com.velrivex.restaurant.utilis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;

/**
 * Binds ImagePicker's views and sends clicks on tvCancel, llCamera and llGallery to its OnClick.
 * The view fields are kept so that unbind can detach those listeners.
 */
public class ImagePicker_ViewBinding implements Unbinder {
  private ImagePicker target;

  private View view7f0901ae;

  private View view7f0900eb;

  private View view7f0900f0;

  @UiThread
  public ImagePicker_ViewBinding(final ImagePicker target, View source) {
    this.target = target;

    View view;
    target.lblTakePicture = Utils.findRequiredViewAsType(source, R.id.lblTakePicture, "field 'lblTakePicture'", TextView.class);
    target.lblFromGallery = Utils.findRequiredViewAsType(source, R.id.lblFromGallery, "field 'lblFromGallery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0901ae = view;
    // The debouncing listener keeps rapid repeat taps from reaching OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCamera, "method 'OnClick'");
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGallery, "method 'OnClick'");
    view7f0900f0 = view;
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
    ImagePicker target = this.target;
    // target is nulled first, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTakePicture = null;
    target.lblFromGallery = null;
    target.tvCancel = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // target.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
  }
}
