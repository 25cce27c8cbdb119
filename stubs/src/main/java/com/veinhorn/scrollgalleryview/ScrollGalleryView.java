// Stand-in for ScrollGalleryView (the library is not served here): a view that pages its items
// full size in a ViewPager, above a scrolling strip of thumbnails; tapping a thumbnail shows that
// item. Each item is drawn by its own MediaLoader.
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.veinhorn.scrollgalleryview.builder.GallerySettings;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages in this stub are plain views made by a PagerAdapter, not the fragments of the library's
 * gallery, and they have no zoom.
 */
public class ScrollGalleryView extends LinearLayout {

    public interface OnImageClickListener {
        void onClick(int position);
    }

    public interface OnImageLongClickListener {
        void onClick(int position);
    }

    private final List<MediaInfo> media = new ArrayList<>();
    private final ViewPager pager;
    private final LinearLayout thumbnails;
    private final PagerAdapter adapter = new MediaPagerAdapter();
    private int thumbnailSize = 100;
    private OnImageClickListener onImageClickListener;
    private OnImageLongClickListener onImageLongClickListener;

    public ScrollGalleryView(Context context) {
        this(context, null);
    }

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        HorizontalScrollView strip = new HorizontalScrollView(context);
        thumbnails = new LinearLayout(context);
        strip.addView(thumbnails);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static Builder from(ScrollGalleryView galleryView) {
        return new Builder(galleryView);
    }

    /** How many items the gallery holds. */
    public int getMediaCount() {
        return media.size();
    }

    private void addMedia(List<MediaInfo> items) {
        for (MediaInfo item : items) {
            final int position = media.size();
            media.add(item);
            ImageView thumbnail = new ImageView(getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            thumbnails.addView(thumbnail, new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
            item.getLoader().loadThumbnail(getContext(), thumbnail, new MediaLoader.SuccessCallback() {
                @Override
                public void onSuccess() {
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    private class MediaPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // A spinner shows until the loader reports the image is in place.
            final ProgressBar progress = new ProgressBar(getContext());
            page.addView(progress, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onClick(position);
                    }
                }
            });
            image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onImageLongClickListener == null) {
                        return false;
                    }
                    onImageLongClickListener.onClick(position);
                    return true;
                }
            });
            media.get(position).getLoader().loadMedia(getContext(), image, new MediaLoader.SuccessCallback() {
                @Override
                public void onSuccess() {
                    progress.setVisibility(View.GONE);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public static final class Builder {
        private final ScrollGalleryView galleryView;
        private final List<MediaInfo> media = new ArrayList<>();
        private GallerySettings settings;
        private OnImageClickListener onImageClickListener;
        private OnImageLongClickListener onImageLongClickListener;

        private Builder(ScrollGalleryView galleryView) {
            this.galleryView = galleryView;
        }

        public Builder settings(GallerySettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder onImageClickListener(OnImageClickListener listener) {
            onImageClickListener = listener;
            return this;
        }

        public Builder onImageLongClickListener(OnImageLongClickListener listener) {
            onImageLongClickListener = listener;
            return this;
        }

        public Builder add(List<MediaInfo> items) {
            media.addAll(items);
            return this;
        }

        /**
         * Of the settings, this stub applies only the thumbnail size, while the library's gallery
         * also applies its other settings, such as zoom.
         */
        public ScrollGalleryView build() {
            if (settings != null) {
                galleryView.thumbnailSize = settings.getThumbnailSize();
            }
            galleryView.onImageClickListener = onImageClickListener;
            galleryView.onImageLongClickListener = onImageLongClickListener;
            galleryView.addMedia(media);
            return galleryView;
        }
    }
}
