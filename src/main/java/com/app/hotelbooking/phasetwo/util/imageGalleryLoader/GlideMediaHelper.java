/*
 * Turns image URLs into gallery MediaInfo entries, each backed by a GlideImageLoader built from
 * the URL alone. Those entries get the placeholder for thumbnails but no size override. The
 * varargs form wraps its arguments in a list and reuses the list form.
 */
package com.app.hotelbooking.phasetwo.util.imageGalleryLoader;

import com.veinhorn.scrollgalleryview.MediaInfo;
import com.veinhorn.scrollgalleryview.builder.BasicMediaHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GlideMediaHelper extends BasicMediaHelper {
    public GlideMediaHelper() {
    }

    @Override
    public MediaInfo image(String url) {
        return MediaInfo.mediaLoader(new GlideImageLoader(url));
    }

    @Override
    public List<MediaInfo> images(List<String> urls) {
        List<MediaInfo> mediaInfos = new ArrayList<>();
        // Builds one entry per URL in input order; an empty list gives an empty result and a null
        // list throws NullPointerException.
        for (String url : urls) {
            mediaInfos.add(mediaInfo(url));
        }
        return mediaInfos;
    }

    @Override
    public List<MediaInfo> images(String... urls) {
        return images(Arrays.asList(urls));
    }

    private MediaInfo mediaInfo(String url) {
        // Builds the same entry as image, for use inside the list loop.
        return MediaInfo.mediaLoader(new GlideImageLoader(url));
    }
}
