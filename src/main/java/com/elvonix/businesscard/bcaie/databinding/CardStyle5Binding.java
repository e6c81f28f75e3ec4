/*
 * Only a factory: bind passes an already inflated card_style_5 root to the shared constructor,
 * which resolves all twelve views or throws.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds card_style_5.
 */
public final class CardStyle5Binding extends CardStyleBinding {
  private CardStyle5Binding(@NonNull View rootView) {
    super(rootView);
  }

  @NonNull
  public static CardStyle5Binding bind(@NonNull View rootView) {
    return new CardStyle5Binding(rootView);
  }
}
