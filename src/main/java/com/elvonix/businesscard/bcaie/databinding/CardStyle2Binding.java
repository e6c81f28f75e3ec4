/*
 * Only a factory: bind passes an already inflated card_style_2 root to the shared constructor,
 * which resolves all twelve views or throws.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds card_style_2.
 */
public final class CardStyle2Binding extends CardStyleBinding {
  private CardStyle2Binding(@NonNull View rootView) {
    super(rootView);
  }

  @NonNull
  public static CardStyle2Binding bind(@NonNull View rootView) {
    return new CardStyle2Binding(rootView);
  }
}
