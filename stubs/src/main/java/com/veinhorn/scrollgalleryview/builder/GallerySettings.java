// Stand-in for ScrollGalleryView's GallerySettings (the library is not served here): the thumbnail
// size of a gallery. The stand-in pages plain views, so it needs no FragmentManager, and it offers
// no pinch zoom: enableZoom is accepted and has no effect.
package com.veinhorn.scrollgalleryview.builder;

import androidx.fragment.app.FragmentManager;

public final class GallerySettings {
    private final int thumbnailSize;

    private GallerySettings(int thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
    }

    public static Builder from(FragmentManager fragmentManager) {
        return new Builder();
    }

    /** Width and height of each thumbnail, in pixels. */
    public int getThumbnailSize() {
        return thumbnailSize;
    }

    public static final class Builder {
        private int thumbnailSize = 100;

        private Builder() {
        }

        public Builder thumbnailSize(int size) {
            thumbnailSize = size;
            return this;
        }

        public Builder enableZoom(boolean enabled) {
            return this;
        }

        public GallerySettings build() {
            return new GallerySettings(thumbnailSize);
        }
    }
}
