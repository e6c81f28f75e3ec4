/*
 * A LinearLayout for a card that, once laid out, resizes itself to a fixed width-to-height ratio
 * and, on each measure pass, forces fixed sizes onto its children by id or by type. init reads the
 * ratio from XML attributes and posts a one-time resize that runs after the view has a width.
 * onMeasure then rewrites the children's layout params after the normal measurement, so those
 * sizes take effect on the following layout pass.
 */
package com.elvonix.businesscard.bcaie.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rendabex.lib_base.utils.XLog;
import com.elvonix.businesscard.bcaie.R;

public class BusinessCardView extends LinearLayout {
    //宽高比
    private float widthRatio = 1.625f;
    /**
     * Checked only once, inside init during construction, so changing it afterwards neither
     * cancels nor schedules the resize.
     */
    public boolean isRun = true;
    public BusinessCardView(Context context) {
        super(context);
        init(context, null);
    }

    public BusinessCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BusinessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Without attrs, as when built from code, the default ratio is kept; the TypedArray is
     * recycled right after reading because it is pooled.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BusinessCardView);
            widthRatio = a.getFloat(R.styleable.BusinessCardView_widthRatio, widthRatio);
            a.recycle();
        }

        if (isRun) {
            // Deferred with post because getWidth() is still 0 during construction and the queued
            // Runnable runs later. For a width of 1080 px the height becomes (int)(1080 / 1.625) =
            // 664.
            post(new Runnable() {
                @Override
                public void run() {
                    int width = getWidth();
                    int height = (int) (width / widthRatio);

                    // 调整整个 CardView 的大小
                    LayoutParams layoutParams = new LayoutParams(width, height);
                    // New LinearLayout.LayoutParams carrying only width and height replace any
                    // margins or weight previously set on this view.
                    setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured here with their existing params; the params assigned in the loop
        // below only matter on the next pass, since setLayoutParams requests a new layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();

        XLog.d("BusinessCardView", "Measured Width: " + measuredWidth + ", Measured Height: " + getMeasuredHeight());
        XLog.d("BusinessCardView", "Width Ratio: " + widthRatio);

        // The order of the checks matters: id matches are tested before the ImageView type test,
        // so iv_logo gets 60 dp while any other ImageView gets 80 dp square. dp values are scaled
        // by screen density, so 80 dp is 160 px at density 2.0.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);

            // 不同的控件设置不同宽高
            if (childView.getId() == R.id.tv_name) {
                // TextView 的特殊处理
                int desiredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
                LayoutParams layoutParams = new LayoutParams(measuredWidth, desiredHeight);
                childView.setLayoutParams(layoutParams);
            } else if (childView.getId() == R.id.iv_logo) {
                // ImageView 的特殊处理
                int desiredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
                int desiredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
                LayoutParams layoutParams = new LayoutParams(desiredWidth, desiredHeight);
                childView.setLayoutParams(layoutParams);
            } else if (childView.getId() == R.id.tv_phone || childView.getId() == R.id.tv_email ||
                    childView.getId() == R.id.tv_address || childView.getId() == R.id.tv_globe){
                // DescTextView 的特殊处理
                int desiredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
                LayoutParams layoutParams = new LayoutParams(measuredWidth, desiredHeight);
                childView.setLayoutParams(layoutParams);
            } else if (childView instanceof ImageView) {
                // ImageView 的特殊处理
                if (childView.getId() != R.id.iv_logo) {
                    int desiredW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
                    LayoutParams layoutParams = new LayoutParams(desiredW, desiredW);
                    childView.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
