/*
 * Asks the system input method service to show the soft keyboard for the given field, as an
 * implicit request that the system may choose not to honour.
 */
package com.elvonix.businesscard.bcaie.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class InputMethodUtil {

    public static void show(Context context, EditText editText) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
