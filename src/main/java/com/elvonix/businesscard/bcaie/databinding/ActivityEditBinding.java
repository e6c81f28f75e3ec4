/*
 * View binding for the edit screen. inflate builds the layout without a parent and hands its root
 * to bind, which resolves each required child by id. bind throws with the id's resource name when
 * a child is absent. The root must be a LinearLayout, and it is also exposed as rootLayout.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvonix.businesscard.bcaie.R;

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView back;

  @NonNull
  public final Button btnBg;

  @NonNull
  public final Button btnLogo;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout viewBitmap;

  @NonNull
  public final TextView viewPop;

  private ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView back, @NonNull Button btnBg, @NonNull Button btnLogo,
      @NonNull Button btnSave, @NonNull LinearLayout rootLayout, @NonNull FrameLayout viewBitmap,
      @NonNull TextView viewPop) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.back = back;
    this.btnBg = btnBg;
    this.btnLogo = btnLogo;
    this.btnSave = btnSave;
    this.rootLayout = rootLayout;
    this.viewBitmap = viewBitmap;
    this.viewPop = viewPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params until
    // it is attached somewhere.
    return bind(inflater.inflate(R.layout.activity_edit, null, false));
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's id. The
    // single throw below therefore names the first absent view in this lookup order.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_bg;
      Button btnBg = ViewBindings.findChildViewById(rootView, id);
      if (btnBg == null) {
        break missingId;
      }

      id = R.id.btn_logo;
      Button btnLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnLogo == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root itself carries root_layout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.view_bitmap;
      FrameLayout viewBitmap = ViewBindings.findChildViewById(rootView, id);
      if (viewBitmap == null) {
        break missingId;
      }

      id = R.id.view_pop;
      TextView viewPop = ViewBindings.findChildViewById(rootView, id);
      if (viewPop == null) {
        break missingId;
      }

      // rootView was already cast above, so a root that is not a LinearLayout fails with
      // ClassCastException before this point.
      return new ActivityEditBinding((LinearLayout) rootView, adContainer, back, btnBg, btnLogo,
          btnSave, rootLayout, viewBitmap, viewPop);
    }
    // getResourceName returns the full package:id/name form, e.g. one ending in id/view_pop when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
