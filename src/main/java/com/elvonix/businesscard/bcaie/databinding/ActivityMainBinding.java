/*
 * View binding for the main screen. inflate creates the layout with no parent and hands the root
 * to bind, which resolves the ad container, the history and settings buttons and the list by id.
 * The first child it cannot find ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvonix.businesscard.bcaie.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final RecyclerView viewMain;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull Button btnHistory, @NonNull Button btnSettings, @NonNull RecyclerView viewMain) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnHistory = btnHistory;
    this.btnSettings = btnSettings;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order. break sends control past the return with id still holding
    // the missing view's id.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_history;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.view_main;
      RecyclerView viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all four children exist.
      return new ActivityMainBinding((LinearLayout) rootView, adContainer, btnHistory, btnSettings,
          viewMain);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
