package com.beldetia.radio.mobile.app.radio_unisba;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Loads an image with a placeholder image shown while the real one loads.
 */
public class PlaceholderUtil {

    /**
     * The placeholder URL is loaded as the thumbnail request, so it shows until imageUrl arrives; a
     * missing placeholder just loads the image. ic_placeholder shows meanwhile and when there is no
     * imageUrl.
     */
    public static void into(Context context, String placeholderUrl, String imageUrl, ImageView target) {
        // Without a view there is nothing to load into.
        if (target == null) {
            return;
        }
        // Without a context, Glide ties the request to the target view.
        RequestManager requestManager = context != null ? Glide.with(context) : Glide.with(target);
        RequestBuilder<Drawable> request = requestManager.load(imageUrl).placeholder(R.drawable.ic_placeholder);
        // A null or empty placeholder URL adds no thumbnail request.
        if (placeholderUrl != null && !placeholderUrl.isEmpty()) {
            request = request.thumbnail(requestManager.load(placeholderUrl));
        }
        request.into(target);
    }
}
