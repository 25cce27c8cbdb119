// Stand-in for ScrollGalleryView's BasicMediaHelper (the library is not served here): the base of
// helpers that turn image URLs into gallery items. Videos are not supported by this stand-in.
package com.veinhorn.scrollgalleryview.builder;

import com.veinhorn.scrollgalleryview.MediaInfo;

import java.util.List;

public abstract class BasicMediaHelper {

    public abstract MediaInfo image(String url);

    public abstract List<MediaInfo> images(List<String> urls);

    public abstract List<MediaInfo> images(String... urls);

    public MediaInfo video(String url, int thumbnail) {
        throw new UnsupportedOperationException("videos are not supported by this gallery");
    }
}
