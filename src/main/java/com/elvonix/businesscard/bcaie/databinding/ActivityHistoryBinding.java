/*
 * View binding for the history screen. inflate creates the layout without a parent, and bind
 * resolves back, viewEmpty and viewMain by id in that order. A missing child makes bind throw
 * NullPointerException naming that id. The root must be a LinearLayout.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvonix.businesscard.bcaie.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView viewEmpty;

  @NonNull
  public final RecyclerView viewMain;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView viewEmpty, @NonNull RecyclerView viewMain) {
    this.rootView = rootView;
    this.back = back;
    this.viewEmpty = viewEmpty;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the root itself.
    return bind(inflater.inflate(R.layout.activity_history, null, false));
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the first view not found, which the code after the block reports.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.view_empty;
      TextView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_main;
      RecyclerView viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded; a root of another type
      // throws ClassCastException.
      return new ActivityHistoryBinding((LinearLayout) rootView, back, viewEmpty, viewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
