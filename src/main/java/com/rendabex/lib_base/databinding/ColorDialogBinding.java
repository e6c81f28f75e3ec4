/*
 * Holds typed references to the views of the color_dialog layout. inflate builds the layout and
 * hands it to bind, which looks up each required child by ID and either returns a binding or
 * throws, naming the first ID it could not find. The root must be a LinearLayout, and
 * promptDialogContainer is that same root object.
 */
package com.rendabex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendabex.lib_base.R;

public final class ColorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout promptDialogContainer;

  @NonNull
  public final RecyclerView rvLogo;

  @NonNull
  public final RelativeLayout toolbar;

  private ColorDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout promptDialogContainer, @NonNull RecyclerView rvLogo,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.promptDialogContainer = promptDialogContainer;
    this.rvLogo = rvLogo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand below, so parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.color_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched, so
    // the message names the first missing view in the order close, rv_logo, toolbar.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast rather than searched for and can
      // never be reported missing.
      LinearLayout promptDialogContainer = (LinearLayout) rootView;

      id = R.id.rv_logo;
      RecyclerView rvLogo = ViewBindings.findChildViewById(rootView, id);
      if (rvLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ColorDialogBinding((LinearLayout) rootView, close, promptDialogContainer, rvLogo,
          toolbar);
    }
    // getResourceName turns the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
