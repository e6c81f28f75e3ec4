/*
 * Only a factory: bind passes an already inflated card_style_6 root to the shared constructor,
 * which resolves all twelve views or throws.
 */
package com.elvonix.businesscard.bcaie.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds card_style_6.
 */
public final class CardStyle6Binding extends CardStyleBinding {
  private CardStyle6Binding(@NonNull View rootView) {
    super(rootView);
  }

  @NonNull
  public static CardStyle6Binding bind(@NonNull View rootView) {
    return new CardStyle6Binding(rootView);
  }
}
