/*
 * Loads images into ImageViews through Glide, always cropped to a circle. The two circleLogo
 * overloads take a bitmap or a resource id, an error drawable and a caller-made transform. circle
 * uses Glide's own circle-crop option. Each request is bound to the given context's lifecycle.
 */
package com.rendabex.lib_base.view.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image loads, all through Glide.
 */
public class GlideProxy {

    public static void circleLogo(Context context, ImageView imageView, Bitmap bitmap, int errorResId,
                                  GlideCircleTransform transform) {
        // errorResId is shown instead if the load fails.
        Glide.with(context).load(bitmap).error(errorResId).transform(transform).into(imageView);
    }

    public static void circleLogo(Context context, ImageView imageView, int resId, int errorResId,
                                  GlideCircleTransform transform) {
        Glide.with(context).load(resId).error(errorResId).transform(transform).into(imageView);
    }

    public static void circle(Context context, int resId, ImageView imageView) {
        // Has no error drawable, unlike circleLogo.
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
