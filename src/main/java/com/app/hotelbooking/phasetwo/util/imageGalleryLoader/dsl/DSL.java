/*
 * Static shortcuts that pass every call straight to one shared GlideMediaHelper, so callers can
 * build gallery MediaInfo items from URLs without creating a helper themselves.
 */
package com.app.hotelbooking.phasetwo.util.imageGalleryLoader.dsl;

import com.app.hotelbooking.phasetwo.util.imageGalleryLoader.GlideMediaHelper;
import com.veinhorn.scrollgalleryview.MediaInfo;

import java.util.List;

public class DSL {
    /**
     * Created once when the class loads and reused by all four methods.
     */
    private static GlideMediaHelper mediaHelper = new GlideMediaHelper();
    public static MediaInfo image(String url) {
        return mediaHelper.image(url);
    }

    public static List<MediaInfo> images(List<String> urls) {
        return mediaHelper.images(urls);
    }

    public static List<MediaInfo> images(String... urls) {
        return mediaHelper.images(urls);
    }
    public static MediaInfo video(String url, int thumbRes) {
        return mediaHelper.video(url, thumbRes);
    }
}
