/*
 * A dialog showing the loading layout with one line of text, styled by the library's
 * loading_dialog theme.
 */
package com.rendabex.lib_loading.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.rendabex.lib_loading.R;

/**
 * A spinner with a line of text, shown while something loads.
 */
public class LoadingDialog extends Dialog {
    private final TextView loadingText;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.loading_dialog_view);
        // Found right after setContentView, so setLoadingText works before the dialog is shown.
        loadingText = findViewById(R.id.loading_text);
    }

    /**
     * Returns this so callers can chain, as in new LoadingDialog(c).setLoadingText(t).show().
     */
    public LoadingDialog setLoadingText(String text) {
        loadingText.setText(text);
        return this;
    }

    public void close() {
        dismiss();
    }
}
