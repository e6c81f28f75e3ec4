/*
 * Shows a message with a left and a right button, configured entirely from the fragment's
 * arguments under the INTENT_KEY_ constants. onCreateDialog reads the message, its type, the
 * outside-touch flag and the two button labels, builds a title-less dialog from the message layout
 * and fills it. Each button passes the dialog, the message type and the message to the callback
 * set through setDataCallback. The buttons never dismiss the dialog themselves, so the callback
 * decides whether it closes.
 */
package com.rendabex.lib_base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.rendabex.lib_base.R;
import com.rendabex.lib_base.databinding.DialogFragmentMessageBinding;

/**
 * A message with two buttons; each button hands the dialog, the message type and the message to
 * the callback, which decides whether to dismiss.
 */
public class MessageDialogFragment extends AppCompatDialogFragment {
    /**
     * Argument keys; every value is read back in onCreateDialog, and a missing int key reads as 0.
     */
    public static final String INTENT_KEY_TOUCH = "INTENT_KEY_TOUCH";
    public static final String INTENT_KEY_MESSAGE = "INTENT_KEY_MESSAGE";
    public static final String INTENT_KEY_MESSAGE_TYPE = "INTENT_KEY_MESSAGE_TYPE";
    public static final String INTENT_KEY_LEFT_BUTTON_TEXT = "INTENT_KEY_LEFT_BUTTON_TEXT";
    public static final String INTENT_KEY_RIGHT_BUTTON_TEXT = "INTENT_KEY_RIGHT_BUTTON_TEXT";

    /**
     * Must be set before the user taps a button, since both click handlers call it.
     */
    private MessageDialogFragmentDataCallback dataCallback;

    public void setDataCallback(MessageDialogFragmentDataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Throws if the fragment was shown without arguments, so callers must always set a Bundle.
        Bundle arguments = requireArguments();
        final String message = arguments.getString(INTENT_KEY_MESSAGE);
        // Lets one callback tell several dialogs apart; a missing type reads as 0.
        final int messageType = arguments.getInt(INTENT_KEY_MESSAGE_TYPE);

        // The style is passed at construction, so it governs the window's look before any content
        // is set.
        final Dialog dialog = new Dialog(requireActivity(), R.style.BattleDialog);
        // Has to run before setContentView, because window features cannot be requested once
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogFragmentMessageBinding binding = DialogFragmentMessageBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // A touch value of 0 keeps the dialog open when the user taps outside it.
        dialog.setCanceledOnTouchOutside(arguments.getInt(INTENT_KEY_TOUCH) != 0);

        binding.tvMessage.setText(message);
        // A missing label key gives null, and TextView shows null as empty text.
        binding.btnLeft.setText(arguments.getString(INTENT_KEY_LEFT_BUTTON_TEXT));
        binding.btnRight.setText(arguments.getString(INTENT_KEY_RIGHT_BUTTON_TEXT));
        // The message and type are captured in final locals, so the callback receives the values
        // read when the dialog was built.
        binding.btnLeft.setOnClickListener(v ->
                dataCallback.messageDialogClickLeftButtonListener(dialog, messageType, message));
        binding.btnRight.setOnClickListener(v ->
                dataCallback.messageDialogClickRightButtonListener(dialog, messageType, message));
        return dialog;
    }
}
