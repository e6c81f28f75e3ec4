/*
 * Only a factory: bind passes an already inflated card_style_3 root to the shared constructor,
 * which resolves all twelve views or throws.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds card_style_3.
 */
public final class CardStyle3Binding extends CardStyleBinding {
  private CardStyle3Binding(@NonNull View rootView) {
    super(rootView);
  }

  @NonNull
  public static CardStyle3Binding bind(@NonNull View rootView) {
    return new CardStyle3Binding(rootView);
  }
}
