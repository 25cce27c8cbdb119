/*
 * Loads one image URL through Glide for the scroll gallery library, both as the full image and as
 * a thumbnail. Each path calls the gallery's SuccessCallback only when the image is ready. Each
 * listener returns false, so Glide still sets the drawable on the view. Only the thumbnail path
 * applies requestOptions, with its placeholder and any size override.
 */
package com.app.hotelbooking.phasetwo.util.imageGalleryLoader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.app.hotelbooking.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

public class GlideImageLoader implements MediaLoader {
    /**
     * Set only by the three-argument constructor and otherwise left at 0; the size reaches Glide
     * only through requestOptions.
     */
    private int width, height;
    private String url;
    private RequestOptions requestOptions;

    public GlideImageLoader(String url) {
        this.url = url;
        // With no override, Glide sizes the thumbnail to fit its target view.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_image);
    }
    public GlideImageLoader(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;

        // override makes Glide decode to exactly width by height pixels, for example 200 by 150,
        // whatever the view's size.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_image)
                .override(width,height);
    }
    @Override
    public void loadMedia(Context context, final ImageView imageView, final SuccessCallback callback) {
        RequestOptions options = new RequestOptions();

        // Uses an empty option set and never applies requestOptions, so the full image shows no
        // placeholder while it loads.
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(this.url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the callback is skipped; returning false lets Glide run its
                        // normal failure handling on the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Signals the gallery before Glide sets the drawable; returning false
                        // keeps that default display step.
                        callback.onSuccess();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView, final SuccessCallback callback) {
        // requestOptions gives the thumbnail the placeholder, plus the fixed size when the
        // three-argument constructor was used.
        Glide.with(context)
                .load(this.url).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The gallery is told only of successful thumbnail loads; failures leave
                        // it waiting without a call.
                        callback.onSuccess();
                        return false;
                    }
                }).into(thumbnailView);
    }

    @Override
    public boolean isImage() {
        // Marks every item from this loader as a picture, not a video.
        return true;
    }
}
