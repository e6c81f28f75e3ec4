/*
 * Only a factory: bind passes an already inflated card_style_4 root to the shared constructor,
 * which resolves all twelve views or throws.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds card_style_4.
 */
public final class CardStyle4Binding extends CardStyleBinding {
  private CardStyle4Binding(@NonNull View rootView) {
    super(rootView);
  }

  @NonNull
  public static CardStyle4Binding bind(@NonNull View rootView) {
    return new CardStyle4Binding(rootView);
  }
}
