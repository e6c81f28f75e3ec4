/*
 * View binding for the splash screen's layout. It exposes only the root FrameLayout and looks up
 * no children, so bind never throws for a missing view. A root of another type fails the cast.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvonix.businesscard.bcaie.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes wait until it is attached.
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The layout's only child is the splash fragment's container, which no caller reads.
    return new ActivitySplashBinding((FrameLayout) rootView);
  }
}
