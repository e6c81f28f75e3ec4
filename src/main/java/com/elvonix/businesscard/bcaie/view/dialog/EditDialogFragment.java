/*
 * Shows a modal text-editing dialog set up from the fragment arguments, and hands the edited text
 * back to the hosting activity. onAttach requires the activity to implement
 * EditDialogFragmentDataCallback. onCreateDialog copies the arguments into fields, then builds the
 * dialog, its views and listeners. The activity is asked for a TextView by the view ID, and that
 * view's non-empty text replaces the content argument. Confirm passes the text, the view ID and
 * the dialog to the activity without dismissing; cancel only dismisses.
 */
package com.elvonix.businesscard.bcaie.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.rendabex.lib_base.R;
import com.rendabex.lib_base.utils.XLog;
import com.elvonix.businesscard.bcaie.view.ClearAbleEditText;

public class EditDialogFragment extends AppCompatDialogFragment {
    /**
     * These argument fields are filled by getIntentData and must be set before initView reads
     * them.
     */
    private String intentTitle;
    /**
     * Also stays -1 when no arguments bundle is set at all, so plain text input is used then too.
     */
    private int intentInputType = -1;
    /**
     * Defaults to 0 when absent; it is passed unchanged to both callback methods so the activity
     * knows which field is being edited.
     */
    private int intentViewID;
    private String intentContent;
    private String intentHint;

    /**
     * Keys the caller uses in the arguments bundle; each is read once in getIntentData.
     */
    public static final String INTENT_KEY_TITLE = "INTENT_KEY_TITLE";
    public static final String INTENT_KEY_INPUT_TYPE = "INTENT_KEY_INPUT_TYPE";
    public static final String INTENT_KEY_VIEW_ID = "INTENT_KEY_VIEW_ID";
    public static final String INTENT_KEY_CONTENT = "INTENT_KEY_CONTENT";
    public static final String INTENT_KEY_HINT = "INTENT_KEY_HINT";

    /**
     * Built in initView and also handed to the activity on confirm.
     */
    private Dialog mDialog;
    private TextView btnCancel, btnConfirm, tvTitle;
    private ImageView imgSwitch;
    private ClearAbleEditText editText;
    private EditDialogFragmentDataCallback dataCallback;
    private InputMethodManager inputMethodManager;


    /**
     * !!!!!! {@link EditDialogFragmentDataCallback} 要在 DialogFragment 所在的 activity 实现，否则报错
     * @param context Context
     */
    @Override
    public void onAttach(Context context) {
        // The check uses getActivity(), not the context parameter; if the host lacks the
        // interface, super.onAttach is never reached and attaching fails with the exception.
        if (getActivity() instanceof EditDialogFragmentDataCallback) {
            super.onAttach(context);
        } else {
            throw  new IllegalStateException("EditDialogFragment 所在的 activity 必须实现 EditDialogFragmentDataCallback 接口");
        }
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Order matters: initView reads the fields that getIntentData fills.
        getIntentData();
        initView();
        return mDialog;
    }


    /**
     * 接收 bundle 传递的数据
     */
    private void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without INTENT_KEY_INPUT_TYPE keeps the -1 default.
            intentInputType =  bundle.getInt(INTENT_KEY_INPUT_TYPE, -1);
            intentTitle = bundle.getString(INTENT_KEY_TITLE);
            intentContent = bundle.getString(INTENT_KEY_CONTENT);
            intentHint = bundle.getString(INTENT_KEY_HINT);
            intentViewID = bundle.getInt(INTENT_KEY_VIEW_ID);
        }
    }


    /**
     * 初始化界面
     */
    private void initView() {
        mDialog = new Dialog(getActivity(), R.style.BattleDialog);
        // Must come before setContentView, since Android rejects window feature requests after
        // content is set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(com.elvonix.businesscard.bcaie.R.layout.dialog_fragment_text);
        //点击空白处是否dismiss弹窗
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centred vertically, and only as wide as its content.
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);



        tvTitle = mDialog.findViewById(com.elvonix.businesscard.bcaie.R.id.tv_title);
        imgSwitch = mDialog.findViewById(com.elvonix.businesscard.bcaie.R.id.img_switch);

        editText = mDialog.findViewById(com.elvonix.businesscard.bcaie.R.id.edit_money);
        btnCancel = mDialog.findViewById(com.elvonix.businesscard.bcaie.R.id.tv_cancel);
        btnConfirm = mDialog.findViewById(com.elvonix.businesscard.bcaie.R.id.tv_confirm);

        // -1 means no input type was given; then plain text input is used.
        if (intentInputType == -1) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(intentInputType);
        }
        Log.d("Tag", "InputType: " + intentInputType + " Hint: " + intentHint + " Title: " + intentTitle);
        // Falls back to "Tips" when the title is null or empty.
        if (!TextUtils.isEmpty(intentTitle)) {
            tvTitle.setText(intentTitle);
        } else {
            tvTitle.setText("Tips");
        }

        // Null or empty content clears the field.
        if (!TextUtils.isEmpty(intentContent)) {
            editText.setText(intentContent);
        } else {
            editText.setText("");
        }

        if (!TextUtils.isEmpty(intentHint)) {
            editText.setHint(intentHint);
        }


        // 通过 viewID 获取 Activity 的 TextView，并设为默认字符串
        dataCallback = (EditDialogFragmentDataCallback) getActivity();
        // The activity returns null when it has no view for this ID; then the content argument
        // stays in the field.
        TextView textView = dataCallback.getTextView(intentViewID);
        if (textView != null && !TextUtils.isEmpty(textView.getText().toString())) {
            String str = textView.getText().toString();
            XLog.d("ViewID：" + intentViewID, "textView null? = true\t文本内容：" + str);
            // A non-empty host view text wins over the content argument.
            editText.setText(textView.getText());
            // 设置光标的位置
            editText.setSelection(str.length());
        } else {
            XLog.d("ViewID：" + intentViewID, ("textView null? = " + (textView == null)));
        }



        // Runs after the text is set so the focused field already shows its final content.
        setSoftKeyboard();

        imgSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the activity, so nothing is saved.
                dismiss();

            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here; the activity's setTextContent gets it and
                // decides whether to close it.
                dataCallback.setTextContent(editText.getText().toString(), intentViewID, mDialog);
            }

        });
    }


    /**
     * 自动打开软键盘
     */
    private void setSoftKeyboard() {
        //自动打开软键盘
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // The field needs focus before showSoftInput can target it.
        editText.requestFocus();
        // Retries on each layout pass until showSoftInput reports success, then unregisters itself
        // so later layouts do not reopen the keyboard.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.showSoftInput(editText, 0)) {
                    editText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

}
