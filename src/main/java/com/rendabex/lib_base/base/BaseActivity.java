/*
 * Base activity that stores itself in mActivity during onCreate and keeps at most one loading
 * dialog in ld: showOptions replaces any earlier dialog with a new one showing msg, and
 * dismissDialog closes it.
 */
package com.rendabex.lib_base.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rendabex.lib_loading.view.LoadingDialog;

public class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected LoadingDialog ld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }


    /**
     * 显示progressDialog
     */
    protected void showOptions(String msg) {
        // mActivity is only set in onCreate, so a call made before then shows nothing.
        if (mActivity != null) {
            // The dialog shown before is closed first, so ld is the only one on screen.
            dismissDialog();
            ld = new LoadingDialog(mActivity);
            ld.setLoadingText(msg).show();
        }
    }

    protected void disMissProgressDialog() {

    }

    protected void finishSmartRefresh() {

    }

    protected void dismissDialog() {
        // ld is not cleared after close, so a second call closes the same dialog again.
        if (ld != null) {
            ld.close();
        }
    }
}
