package com.rendabex.lib_base.dialog;

import android.app.Dialog;

/**
 * Receives the taps on the two buttons of MessageDialogFragment.
 */
public interface MessageDialogFragmentDataCallback {
    /**
     * The dialog is passed so the implementation can dismiss it, because the fragment does not.
     */
    void messageDialogClickLeftButtonListener(Dialog dialog, int messageType, String message);

    void messageDialogClickRightButtonListener(Dialog dialog, int messageType, String message);
}
