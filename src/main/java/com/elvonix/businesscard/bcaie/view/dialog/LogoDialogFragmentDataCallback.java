/*
 * Callbacks through which the logo picker reports its results to its host.
 */
package com.elvonix.businesscard.bcaie.view.dialog;

public interface LogoDialogFragmentDataCallback {
    void select(int logoResID);

    void cancel();

    void selectImageUrl();
}
