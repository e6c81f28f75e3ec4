/*
 * Holds typed references to the views of the dialog_fragment_message layout: two buttons, a status
 * container and a message text. inflate builds the layout and passes it to bind, which requires
 * all four children and throws, naming the first missing ID, if any is absent. The root view must
 * be a LinearLayout, because bind casts it.
 */
package com.rendabex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendabex.lib_base.R;

public final class DialogFragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final LinearLayout layoutPayStatus;

  @NonNull
  public final TextView tvMessage;

  private DialogFragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull LinearLayout layoutPayStatus,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.layoutPayStatus = layoutPayStatus;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand; with attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id holding the ID just searched; lookups run
    // btn_left, btn_right, layout_pay_status, tv_message, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.layout_pay_status;
      LinearLayout layoutPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new DialogFragmentMessageBinding((LinearLayout) rootView, btnLeft, btnRight,
          layoutPayStatus, tvMessage);
    }
    // Resolves the ID to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
