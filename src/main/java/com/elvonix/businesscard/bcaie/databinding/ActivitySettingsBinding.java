/*
 * View binding for the settings screen. inflate builds the layout with no parent, and bind looks
 * up the back and version text views by id. bind throws NullPointerException with the resource
 * name of the first one missing. The root must be a LinearLayout.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvonix.businesscard.bcaie.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView version;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller places it.
    return bind(inflater.inflate(R.layout.activity_settings, null, false));
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's id, skipping the return.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when both views exist; the root cast happens here.
      return new ActivitySettingsBinding((LinearLayout) rootView, back, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
