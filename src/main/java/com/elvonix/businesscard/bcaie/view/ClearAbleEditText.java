package com.elvonix.businesscard.bcaie.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.elvonix.businesscard.bcaie.R;

/**
 * Text field that shows a clear icon at its end while it holds text; a tap on the icon empties it.
 */
public class ClearAbleEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearAbleEditText(Context context) {
        super(context);
        init();
    }

    public ClearAbleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearAbleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so every instance has the icon and the watcher whichever
     * way it is inflated.
     */
    private void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_edit_clear);
        // setCompoundDrawables draws a drawable only within its bounds, so the icon is given its
        // intrinsic size once here.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Text from XML attributes is set in the super constructor, before the watcher exists, so
        // the icon is brought in line once by hand.
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Slot 2 is the right-hand drawable. onTouchEvent checks that slot to decide whether the
        // icon is showing.
        setCompoundDrawables(null, null, length() > 0 ? clearIcon : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon is drawn just inside the right padding, so a tap on that strip is a tap on it.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // setText fires afterTextChanged, which hides the icon again because the field is now
            // empty.
            setText("");
            // Consuming the up event keeps the field from also handling it as an ordinary tap.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
