/*
 * Wires an ImagePicker's layout views to its fields and sends taps on the cancel, camera and
 * gallery rows to its OnClick method. The constructor looks up each required view, assigns the two
 * labels and the cancel view to the target, and keeps its own references to the three clickable
 * views. unbind later uses those references to detach the listeners, and it nulls the target's
 * fields.
 */
package com.velrivex.restaurant.utilis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;

public class ImagePicker_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null here and throws.
   */
  private ImagePicker target;

  private View tvCancelView;

  private View llCameraView;

  private View llGalleryView;

  @UiThread
  public ImagePicker_ViewBinding(final ImagePicker target, View source) {
    this.target = target;

    View view;
    target.lblTakePicture = Utils.findRequiredViewAsType(source, R.id.lblTakePicture, "field 'lblTakePicture'", TextView.class);
    target.lblFromGallery = Utils.findRequiredViewAsType(source, R.id.lblFromGallery, "field 'lblFromGallery'", TextView.class);
    // The cancel view is both a target field and a click source, so it is looked up once, cast for
    // the field, and kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The camera and gallery rows have no field on the target, so only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.llCamera, "method 'OnClick'");
    llCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGallery, "method 'OnClick'");
    llGalleryView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTakePicture = null;
    target.lblFromGallery = null;
    target.tvCancel = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llCameraView.setOnClickListener(null);
    llCameraView = null;
    llGalleryView.setOnClickListener(null);
    llGalleryView = null;
  }
}
