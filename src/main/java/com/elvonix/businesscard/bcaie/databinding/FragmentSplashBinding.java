/*
 * View binding for the splash fragment's layout, whose root is a LinearLayout and whose children
 * are not exposed.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvonix.businesscard.bcaie.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSplashBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so the root gets layout params from it, but it is
    // attached by hand only when attachToParent is true. In that case parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    return new FragmentSplashBinding((LinearLayout) rootView);
  }
}
