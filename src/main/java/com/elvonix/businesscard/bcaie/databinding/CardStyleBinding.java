/*
 * Shared binding for the six card layouts. Each subclass adds only a bind factory, and this
 * constructor resolves twelve views by id in a fixed order through find. The first id find cannot
 * resolve makes construction throw NullPointerException with that id's resource name. A card
 * layout must therefore hold every one of these views under a FrameLayout root.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvonix.businesscard.bcaie.R;

/**
 * The views that every card layout, card_style_1 … card_style_6, holds under the same ids; the
 * layouts differ only in how they arrange them.
 */
public abstract class CardStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGlobe;

  @NonNull
  public final View viewEdit;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAdEd;

  /**
   * Package-private, so only the subclasses here can build it. If the root is not a FrameLayout,
   * the cast fails with ClassCastException before any lookup.
   */
  CardStyleBinding(@NonNull View rootView) {
    this.rootView = (FrameLayout) rootView;
    this.viewBg = find(rootView, R.id.view_bg);
    this.ivLogo = find(rootView, R.id.iv_logo);
    this.tvName = find(rootView, R.id.tv_name);
    this.tvPhone = find(rootView, R.id.tv_phone);
    this.tvEmail = find(rootView, R.id.tv_email);
    this.tvAddress = find(rootView, R.id.tv_address);
    this.tvGlobe = find(rootView, R.id.tv_globe);
    this.viewEdit = find(rootView, R.id.view_edit);
    this.ivEdit = find(rootView, R.id.iv_edit);
    this.ivDelete = find(rootView, R.id.iv_delete);
    this.ivAd = find(rootView, R.id.iv_ad);
    this.ivAdEd = find(rootView, R.id.iv_ad_ed);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * T is inferred from the field being assigned, so no cast is written at each call. A view of
   * another class fails at that assignment with ClassCastException.
   */
  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
