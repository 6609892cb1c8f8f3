// Stand-in for Glide: with(context).load(resId).into(imageView) sets the drawable resource.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * Sets the image at once, without Glide's async loading or caching.
 */
public class Glide {
    public final Context context;
    public Integer resId;

    public Glide(Context context) { this.context = context; }

    public static Glide with(Context context) { return new Glide(context); }

    public Glide load(Integer resId) { this.resId = resId; return this; }

    public void into(ImageView view) { if (resId != null) view.setImageResource(resId); }
}
