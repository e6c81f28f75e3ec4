package com.rendabex.lib_base.view.bitmap;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide transformation that crops an image to a circle.
 */
public class GlideCircleTransform extends CircleCrop {
    /**
     * The context is not used, because CircleCrop takes no arguments.
     */
    public GlideCircleTransform(Context context) {
        super();
    }
}
