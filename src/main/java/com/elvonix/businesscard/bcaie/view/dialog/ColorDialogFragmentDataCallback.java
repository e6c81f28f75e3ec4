/*
 * Receives the chosen color ID, or notice that the color dialog was cancelled.
 */
package com.elvonix.businesscard.bcaie.view.dialog;

public interface ColorDialogFragmentDataCallback {
  void select(int colorResID);
  void cancel();
}
