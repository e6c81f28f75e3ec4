/*
 * A ViewGroup whose own height stays at 0.625 of its width, derived from whichever dimension the
 * parent fixes. onMeasure sizes only this group and onLayout is empty, so children are neither
 * measured nor positioned here.
 */
package com.elvonix.businesscard.bcaie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * ClassName: CardViewGroup
 * 使用时需要考虑到运行后其 children 的情况如何变动
 */
public class CardViewGroup extends ViewGroup {

    /**
     * Height-to-width factor: an exact width of 400 gives height 250, and an exact height of 250
     * gives width 400.
     */
    private static final float GOLDEN_RATIO = 0.625f; // 金色比例约为0.618034

    public CardViewGroup(Context context) {
        super(context);
    }

    public CardViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量ViewGroup的尺寸
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int desiredWidth, desiredHeight;

        // Width wins when both sides are exact, so an exact height is then ignored. AT_MOST and
        // UNSPECIFIED are treated alike and fall back to 200 px wide and 125 high, without
        // checking the parent's limit.
        if (widthMode == MeasureSpec.EXACTLY) {
            // 如果宽度确定，按宽度为主计算高度
            desiredWidth = widthSize;
            desiredHeight = (int) (widthSize * GOLDEN_RATIO);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // 如果高度确定，按高度为主计算宽度
            desiredHeight = heightSize;
            desiredWidth = (int) (heightSize / GOLDEN_RATIO);
        } else {
            // 如果宽度和高度都是可变的，使用默认宽度
            desiredWidth = 200;
            desiredHeight = (int) (desiredWidth * GOLDEN_RATIO);
        }

        // 设置ViewGroup的尺寸
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 不布局子View
    }
}
