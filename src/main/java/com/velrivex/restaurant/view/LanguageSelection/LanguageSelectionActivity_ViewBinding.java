/*
 * Binds LanguageSelectionActivity's title text and language list fields from a root view and
 * clears both again on unbind, in ButterKnife's binder form.
 */
package com.velrivex.restaurant.view.LanguageSelection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrivex.restaurant.R;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
  private LanguageSelectionActivity target;

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target) {
    // With no root given, the window's decor view is used, so both ids are searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type.
    target.tvSelectLanguage = Utils.findRequiredViewAsType(source, R.id.tvSelectLanguage, "field 'tvSelectLanguage'", TextView.class);
    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rvLanguage, "field 'rvLanguage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSelectionActivity target = this.target;
    // Unbinding is one-shot: target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the activity no longer holds the bound views.
    target.tvSelectLanguage = null;
    target.rvLanguage = null;
  }
}
