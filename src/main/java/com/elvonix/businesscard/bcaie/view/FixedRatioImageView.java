/*
 * An image view whose measured size keeps a 1.6 width-to-height ratio unless the parent fixes both
 * sides. At the end of every measure pass it also builds an image matrix that imitates the current
 * scale type. onMeasure picks the size from the measure-spec modes and then calls
 * adjustImageScaleType. That method switches on the scale type's name and computes scale and
 * offset from the drawable's intrinsic size and the view's current width and height.
 */
package com.elvonix.businesscard.bcaie.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ClassName: FixedRatioImageView
 * 固定长宽比的图片显示控件
 */
public class FixedRatioImageView extends AppCompatImageView {

    /**
     * Width over height: an exact width of 320 gives height 200, and an exact height of 200 gives
     * width 320.
     */
    private static final float ASPECT_RATIO = 1.6f; // 目标宽高比

    public FixedRatioImageView(Context context) {
        super(context);
    }

    public FixedRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取测量模式和尺寸
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int desiredWidth, desiredHeight;

        // The ratio is dropped only when both sides are exact. AT_MOST is handled like
        // UNSPECIFIED, so a wrap_content view inside a bounded parent still measures 200 by 125 px
        // whatever the bound.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // 如果宽度和高度都是确定的，使用确定的尺寸
            desiredWidth = widthSize;
            desiredHeight = heightSize;
        } else if (widthMode == MeasureSpec.EXACTLY) {
            // 如果宽度确定，按宽度为主计算高度
            desiredWidth = widthSize;
            desiredHeight = (int) (widthSize / ASPECT_RATIO);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // 如果高度确定，按高度为主计算宽度
            desiredHeight = heightSize;
            desiredWidth = (int) (heightSize * ASPECT_RATIO);
        } else {
            // 如果宽度和高度都是可变的，使用默认宽度
            desiredWidth = 200;
            desiredHeight = (int) (desiredWidth / ASPECT_RATIO);
        }

        // 设置最终的测量尺寸
        setMeasuredDimension(desiredWidth, desiredHeight);

        // 根据 scaleType 设置图片矩阵
        adjustImageScaleType();
    }

    /**
     * Called from onMeasure right after setMeasuredDimension, so it runs on every measure pass and
     * reuses nothing from a previous call; each branch builds a fresh Matrix and hands it to
     * setImageMatrix.
     */
    private void adjustImageScaleType() {
        // The enum's name is compared as a string, so any ScaleType without a case, such as
        // MATRIX, falls to default and leaves the current matrix unchanged.
        String scaleTypeStr = getScaleType().toString();
        Drawable drawable = this.getDrawable();

        // Without a drawable there is no intrinsic size to divide by, so nothing is set until a
        // measure pass runs after an image has been assigned.
        if (drawable == null) {
            // Return to avoid NullPointerException before setting image
            return;
        }

        // getWidth and getHeight give the size from the last layout, not the dimensions just
        // passed to setMeasuredDimension; before the first layout both are 0, which makes every
        // computed scale 0.
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        switch (scaleTypeStr) {
            // The larger of the two factors makes the image cover the view, and the overflow is
            // split evenly. For a 320×200 view and a 100×100 drawable: scale 3.2, image 320×320,
            // dx 0, dy 60, so it is shifted up by 60.
            case "CENTER_CROP":
                // 缩放图片并居中裁剪
                float scaleX = (float) viewWidth / intrinsicWidth;
                float scaleY = (float) viewHeight / intrinsicHeight;
                float scale = Math.max(scaleX, scaleY);
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);

                // 居中裁剪
                int dx = (int) ((intrinsicWidth * scale - viewWidth) / 2);
                int dy = (int) ((intrinsicHeight * scale - viewHeight) / 2);
                matrix.postTranslate(-dx, -dy);

                setImageMatrix(matrix);
                break;

            // The smaller factor makes the whole image fit, and all leftover space goes before it.
            // With the same sizes: scale 2.0, image 200×200, shifted right by 120 and down by 0.
            case "FIT_END":
                // 缩放图片以适应ImageView，结束边对齐
                scaleX = (float) viewWidth / intrinsicWidth;
                scaleY = (float) viewHeight / intrinsicHeight;
                scale = Math.min(scaleX, scaleY);
                matrix = new Matrix();
                matrix.setScale(scale, scale);

                // 结束边对齐
                int maxDx = viewWidth - (int) (intrinsicWidth * scale);
                int maxDy = viewHeight - (int) (intrinsicHeight * scale);
                matrix.postTranslate(maxDx, maxDy);

                setImageMatrix(matrix);
                break;

            // The same fit as FIT_END but with no translation, so the image stays at the top-left
            // corner.
            case "FIT_START":
                // 缩放图片以适应开始边对齐
                scaleX = (float) viewWidth / intrinsicWidth;
                scaleY = (float) viewHeight / intrinsicHeight;
                scale = Math.min(scaleX, scaleY);
                matrix = new Matrix();
                matrix.setScale(scale, scale);

                setImageMatrix(matrix);
                break;

            // The same fit as above, with the leftover space split in half: a 320×200 view and a
            // 100×100 drawable give scale 2.0 and offset (60, 0).
            case "FIT_CENTER":
                // 缩放图片以适应ImageView，居中显示
                scaleX = (float) viewWidth / intrinsicWidth;
                scaleY = (float) viewHeight / intrinsicHeight;
                scale = Math.min(scaleX, scaleY);
                matrix = new Matrix();
                matrix.setScale(scale, scale);

                // 居中显示
                int dxCenter = (viewWidth - (int) (intrinsicWidth * scale)) / 2;
                int dyCenter = (viewHeight - (int) (intrinsicHeight * scale)) / 2;
                matrix.postTranslate(dxCenter, dyCenter);

                setImageMatrix(matrix);
                break;

            // An image that already fits is only centered at its own size, at offset (110, 50) in
            // the example; one larger on either side is scaled down and centered as in FIT_CENTER.
            case "CENTER_INSIDE":
                // 缩放图片以适应ImageView，居中显示，不进行缩放
                if (intrinsicWidth <= viewWidth && intrinsicHeight <= viewHeight) {
                    matrix = new Matrix();

                    // 居中显示
                    dxCenter = (viewWidth - intrinsicWidth) / 2;
                    dyCenter = (viewHeight - intrinsicHeight) / 2;
                    matrix.postTranslate(dxCenter, dyCenter);

                    setImageMatrix(matrix);
                } else {
                    // 缩放图片以适应ImageView，居中显示，不进行旋转
                    scaleX = (float) viewWidth / intrinsicWidth;
                    scaleY = (float) viewHeight / intrinsicHeight;
                    scale = Math.min(scaleX, scaleY);
                    matrix = new Matrix();
                    matrix.setScale(scale, scale);

                    // 居中显示
                    dxCenter = (viewWidth - (int) (intrinsicWidth * scale)) / 2;
                    dyCenter = (viewHeight - (int) (intrinsicHeight * scale)) / 2;
                    matrix.postTranslate(dxCenter, dyCenter);

                    setImageMatrix(matrix);
                }
                break;

            // No scaling at all; a drawable larger than the view gives negative offsets, so its
            // middle is centered and its edges are cut off.
            case "CENTER":
                // 图片居中显示，不进行缩放
                matrix = new Matrix();

                // 居中显示
                dxCenter = (viewWidth - intrinsicWidth) / 2;
                dyCenter = (viewHeight - intrinsicHeight) / 2;
                matrix.postTranslate(dxCenter, dyCenter);

                setImageMatrix(matrix);
                break;

            // Independent factors per axis, 3.2 and 2.0 in the example, so the image is stretched
            // to fill the view exactly.
            case "FIT_XY":
                // 图片拉伸以适应ImageView，不保持长宽比
                matrix = new Matrix();
                matrix.setScale((float) viewWidth / intrinsicWidth, (float) viewHeight / intrinsicHeight);
                setImageMatrix(matrix);
                break;

            default:
                // 其他ScaleType不处理
                break;
        }
    }
}
