/*
 * Turns a layout resource id into the generated binding for one of the app's eleven data-binding
 * layouts, and turns a root tag back into a layout id. The static block calls add once per layout,
 * which fills two tables: resource id to a private index from 1 to 11, and root tag to resource
 * id. getDataBinder uses the first table to choose a switch case, then checks the root view's tag
 * before it constructs the binding. getLayoutId uses the second table to go the other way. Both
 * tables are filled during class initialization, which finishes before any instance exists.
 */
package com.app.hotelbooking;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.hotelbooking.databinding.ActivityAboutUsBindingImpl;
import com.app.hotelbooking.databinding.ActivityAmenitiesBindingImpl;
import com.app.hotelbooking.databinding.DetailsPlaceholderLayoutBindingImpl;
import com.app.hotelbooking.databinding.FragmentFilterBindingImpl;
import com.app.hotelbooking.databinding.FragmentFilterNewBindingImpl;
import com.app.hotelbooking.databinding.FragmentMapBindingImpl;
import com.app.hotelbooking.databinding.GalleryFragmentBindingImpl;
import com.app.hotelbooking.databinding.HotelDetailsFragmentBindingImpl;
import com.app.hotelbooking.databinding.HotelListFragmentBindingImpl;
import com.app.hotelbooking.databinding.ImageViewStringFragmentBindingImpl;
import com.app.hotelbooking.databinding.ImagesViewFragmentBindingImpl;

import java.util.HashMap;

/**
 * Maps each data-binding layout of the app to its *BindingImpl. The root view of such a layout
 * must carry the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so in getDataBinder
   * a 0 means the id is not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;
  private static final int LAYOUT_ACTIVITYAMENITIES = 2;
  private static final int LAYOUT_DETAILSPLACEHOLDERLAYOUT = 3;
  private static final int LAYOUT_FRAGMENTFILTER = 4;
  private static final int LAYOUT_FRAGMENTFILTERNEW = 5;
  private static final int LAYOUT_FRAGMENTMAP = 6;
  private static final int LAYOUT_GALLERYFRAGMENT = 7;
  private static final int LAYOUT_HOTELDETAILSFRAGMENT = 8;
  private static final int LAYOUT_HOTELLISTFRAGMENT = 9;
  private static final int LAYOUT_IMAGEVIEWSTRINGFRAGMENT = 10;
  private static final int LAYOUT_IMAGESVIEWFRAGMENT = 11;

  /**
   * The capacity of 11 matches the registered layouts. The array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  /**
   * Keys are full root tags such as "layout/fragment_map_0", and values are R.layout ids.
   */
  private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<>(11);

  static {
    add(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS, "activity_about_us");
    add(R.layout.activity_amenities, LAYOUT_ACTIVITYAMENITIES, "activity_amenities");
    add(R.layout.details_placeholder_layout, LAYOUT_DETAILSPLACEHOLDERLAYOUT, "details_placeholder_layout");
    add(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER, "fragment_filter");
    add(R.layout.fragment_filter_new, LAYOUT_FRAGMENTFILTERNEW, "fragment_filter_new");
    add(R.layout.fragment_map, LAYOUT_FRAGMENTMAP, "fragment_map");
    add(R.layout.gallery_fragment, LAYOUT_GALLERYFRAGMENT, "gallery_fragment");
    add(R.layout.hotel_details_fragment, LAYOUT_HOTELDETAILSFRAGMENT, "hotel_details_fragment");
    add(R.layout.hotel_list_fragment, LAYOUT_HOTELLISTFRAGMENT, "hotel_list_fragment");
    add(R.layout.image_view_string_fragment, LAYOUT_IMAGEVIEWSTRINGFRAGMENT, "image_view_string_fragment");
    add(R.layout.images_view_fragment, LAYOUT_IMAGESVIEWFRAGMENT, "images_view_fragment");
  }

  /**
   * Registers one layout in both tables. name must be the layout's file name, because the tag
   * built from it has to equal the literal that getDataBinder compares against. Registering the
   * same resource id twice overwrites the earlier index.
   */
  private static void add(int layoutId, int localId, String name) {
    INTERNAL_LAYOUT_ID_LOOKUP.put(layoutId, localId);
    // For example, the name "gallery_fragment" gives the key "layout/gallery_fragment_0".
    LAYOUT_ID_BY_TAG.put("layout/" + name + "_0", layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id gives 0, skips the whole block and returns null, so this mapper reports
    // that it does not handle the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is compared with String.equals, so a tag that is not a String never matches and
      // ends in that case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A null tag fails here, before the switch, with its own message, separate from the
      // per-layout messages for a wrong tag.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag. For example, R.layout.fragment_map maps to 6:
      // a root tagged "layout/fragment_map_0" yields a FragmentMapBindingImpl, and any other tag
      // throws.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYAMENITIES: {
          if ("layout/activity_amenities_0".equals(tag)) {
            return new ActivityAmenitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amenities is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILSPLACEHOLDERLAYOUT: {
          if ("layout/details_placeholder_layout_0".equals(tag)) {
            return new DetailsPlaceholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_placeholder_layout is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFILTERNEW: {
          if ("layout/fragment_filter_new_0".equals(tag)) {
            return new FragmentFilterNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_new is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case LAYOUT_GALLERYFRAGMENT: {
          if ("layout/gallery_fragment_0".equals(tag)) {
            return new GalleryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_HOTELDETAILSFRAGMENT: {
          if ("layout/hotel_details_fragment_0".equals(tag)) {
            return new HotelDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_details_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_HOTELLISTFRAGMENT: {
          if ("layout/hotel_list_fragment_0".equals(tag)) {
            return new HotelListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_list_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_IMAGEVIEWSTRINGFRAGMENT: {
          if ("layout/image_view_string_fragment_0".equals(tag)) {
            return new ImageViewStringFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_view_string_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_IMAGESVIEWFRAGMENT: {
          if ("layout/images_view_fragment_0".equals(tag)) {
            return new ImagesViewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for images_view_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, since every index from 1 to 11 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * None of the app's data-binding layouts has a &lt;merge&gt; root, so there is nothing to bind
   * from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * The layout id for a root tag "layout/<name>_0", or 0 for any other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_ID_BY_TAG.get(tag);
    // Auto-unboxing a null Integer would throw, so an unknown tag is mapped to 0 explicitly.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * BR holds only _all (0).
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than _all gives null.
    return localId == BR._all ? "_all" : null;
  }
}
