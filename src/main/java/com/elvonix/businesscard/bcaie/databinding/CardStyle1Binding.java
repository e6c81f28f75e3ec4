/*
 * Only a factory: bind passes an already inflated card_style_1 root to the shared constructor,
 * which resolves all twelve views or throws.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds card_style_1.
 */
public final class CardStyle1Binding extends CardStyleBinding {
  private CardStyle1Binding(@NonNull View rootView) {
    super(rootView);
  }

  @NonNull
  public static CardStyle1Binding bind(@NonNull View rootView) {
    return new CardStyle1Binding(rootView);
  }
}
