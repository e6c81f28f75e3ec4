/*
 * Lets the edit dialog read a host view's text and return edits.
 */
package com.elvonix.businesscard.bcaie.view.dialog;

import android.app.Dialog;
import android.widget.TextView;

public interface EditDialogFragmentDataCallback {
    void setTextContent(String data, int viewID, Dialog dialog);
    TextView getTextView(int viewID);

}
