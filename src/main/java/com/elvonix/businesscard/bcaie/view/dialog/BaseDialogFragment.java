/*
 * Builds a title-less dialog from a subclass's layout, places its window, then hands control to
 * the subclass. onCreateDialog sets the content view and applies the subclass's window attributes,
 * or a centered full-width default. It makes the background transparent, then calls initView
 * followed by initEventAndData, so both hooks can already look up views in mDialog.
 */
package com.elvonix.businesscard.bcaie.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.rendabex.lib_base.R;
import com.elvonix.businesscard.bcaie.utils.InputMethodUtil;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
  /**
   * Null until onCreateDialog runs; setSoftKeyboard relies on it being set.
   */
  protected Dialog mDialog;
  protected static String TAG = BaseDialogFragment.class.getSimpleName();

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // 创建一个Dialog
    mDialog = new Dialog(getActivity(), R.style.BattleDialog);

    // Android requires window features to be requested before setContentView.
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.setContentView(getLayout());
    // 点击空白处可以退出当前Dialog
    mDialog.setCanceledOnTouchOutside(true);
    // 获得Window
    Window window = mDialog.getWindow();
    try {
      // A failure anywhere in the window setup is only printed, and the dialog is still returned.
      WindowManager.LayoutParams layoutParams = getLayoutParams(window);
      if (layoutParams == null) {
        // 获得Window的属性
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // 将Gravity设置为CENTER
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给Window
        window.setAttributes(windowParams);
      } else {
        window.setAttributes(layoutParams);
      }
      // 设置dialog背景透明
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    } catch (Exception e) {
      e.printStackTrace();
    }
    // TAG is static, so every subclass shares it, and it holds the class name of whichever dialog
    // last ran onCreateDialog.
    TAG = this.getClass().getSimpleName();
    initView();
    initEventAndData();
    return mDialog;
  }

  /**
   * Return null to use the default centered, full-width window attributes.
   */
  protected abstract WindowManager.LayoutParams getLayoutParams(Window window);

  protected abstract int getLayout();

  protected abstract void initView();

  protected abstract void initEventAndData();

  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  @Override public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * 弹出软键盘
   */
  protected void setSoftKeyboard(EditText editText) {
    // The field is made enabled and focusable first, so requestFocus can succeed before the
    // keyboard is asked for.
    editText.setEnabled(true);
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    //获取焦点
    editText.requestFocus();
    InputMethodUtil.show(mDialog.getContext(), editText);
  }
}
