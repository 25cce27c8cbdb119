/*
 * Turns an Android layout resource id and an inflated root view into the data-binding object for
 * that layout, covering 55 layouts; the data binding runtime calls these overrides. A static table
 * first converts each R.layout id into a local number from 1 to 55. getDataBinder then switches on
 * that number, checks the root view's tag against the one expected string "layout/<name>_0" and
 * builds the matching binding class. Most cases collect views with ViewDataBinding.mapBindings,
 * cast them by index and pass some of them to the constructor, then mark everything dirty, clear
 * child tags, attach the binding to the root and invalidate it; the rest leave all setup to a
 * two-argument constructor. getLayoutId and convertBrIdToString answer reverse lookups from
 * InnerLayoutIdLookup and InnerBrLookup, and collectDependencies adds the library's base adapters
 * mapper.
 */
package com.seldara.cheaphotels;

import binding.ActivityAboutusBinding;
import binding.ActivityCalendarBinding;
import binding.ActivityDestinationBinding;
import binding.ActivityEuConsentBinding;
import binding.ActivityFavBinding;
import binding.ActivityFeatureListBinding;
import binding.ActivityFilterBinding;
import binding.ActivityFlightPlaceBinding;
import binding.ActivityGalleryBinding;
import binding.ActivityGuestSelectionBinding;
import binding.ActivityHotelDetailsBinding;
import binding.ActivityLoginBinding;
import binding.ActivityMainBinding;
import binding.ActivityMapBinding;
import binding.ActivityNotificationBinding;
import binding.ActivitySearchBinding;
import binding.ActivitySelectionBinding;
import binding.ActivityShowAdBinding;
import binding.ActivityStaysBinding;
import binding.ActivitySuppliersBinding;
import binding.ActivityUserBinding;
import binding.ActivityViewDealBinding2;
import binding.AdLayoutBinding;
import binding.AdLayout2Binding;
import binding.AdLoaderIncludeBinding;
import binding.CalendarDayLayoutBinding;
import binding.CalendarHeaderLayoutBinding;
import binding.CarShimmerBinding;
import binding.CheckItemBinding;
import binding.CurrencyItemBinding;
import binding.DealItemBinding;
import binding.DestItemBinding;
import binding.EuConsentDetailedBinding;
import binding.EuConsentDetailedIncludeBinding;
import binding.EuConsentLandingBinding;
import binding.EuConsentLandingIncludeBinding;
import binding.FavItemBinding;
import binding.FeatureItemBinding;
import binding.FlightLocItemBinding;
import binding.FragmentFavouriteBinding;
import binding.FragmentFlightBinding;
import binding.FragmentHomeBinding;
import binding.FragmentProfileBinding;
import binding.FragmentSearch2Binding;
import binding.GuestItemBinding;
import binding.HotelItemBinding;
import binding.HotelSlideItemBinding;
import binding.HotelSlideItem2Binding;
import binding.HotelItem2Binding;
import binding.ItemOfferBinding;
import binding.LanguageItemBinding;
import binding.LayoutAdLoaderBinding;
import binding.ProviderItemBinding;
import binding.RateItemBinding;
import binding.RecentItemBinding;
import binding.SortItemBinding;
import binding.StayItemBinding;
import binding.TitleItemBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import lookup.InnerBrLookup;
import lookup.InnerLayoutIdLookup;
import util.TagErrorFormatter;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run consecutively from 1 to 55 and deliberately start at 1.
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 has to stay free: if a real
   * layout used 0, every unmapped resource id would match that layout's case.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCALENDAR = 2;

  private static final int LAYOUT_ACTIVITYDESTINATION = 3;

  private static final int LAYOUT_ACTIVITYEUCONSENT = 4;

  private static final int LAYOUT_ACTIVITYFAV = 5;

  private static final int LAYOUT_ACTIVITYFEATURELIST = 6;

  private static final int LAYOUT_ACTIVITYFILTER = 7;

  private static final int LAYOUT_ACTIVITYFLIGHTPLACE = 8;

  private static final int LAYOUT_ACTIVITYGALLERY = 9;

  private static final int LAYOUT_ACTIVITYGUESTSELECTION = 10;

  private static final int LAYOUT_ACTIVITYHOTELDETAILS = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMAP = 14;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 15;

  private static final int LAYOUT_ACTIVITYSEARCH = 16;

  private static final int LAYOUT_ACTIVITYSELECTION = 17;

  private static final int LAYOUT_ACTIVITYSHOWAD = 18;

  private static final int LAYOUT_ACTIVITYSTAYS = 19;

  private static final int LAYOUT_ACTIVITYSUPPLIERS = 20;

  private static final int LAYOUT_ACTIVITYUSER = 21;

  /**
   * activity_view_deal is served by ActivityViewDealBinding2, so for this number the layout name
   * and the binding class name do not line up.
   */
  private static final int LAYOUT_ACTIVITYVIEWDEAL = 22;

  private static final int LAYOUT_ADLAYOUT = 23;

  private static final int LAYOUT_ADLAYOUT2 = 24;

  private static final int LAYOUT_CALENDARDAYLAYOUT = 25;

  private static final int LAYOUT_CALENDARHEADERLAYOUT = 26;

  private static final int LAYOUT_CARSHIMMER = 27;

  private static final int LAYOUT_CHECKITEM = 28;

  private static final int LAYOUT_CURRENCYITEM = 29;

  private static final int LAYOUT_DEALITEM = 30;

  private static final int LAYOUT_DESTITEM = 31;

  private static final int LAYOUT_EUCONSENTDETAILED = 32;

  private static final int LAYOUT_EUCONSENTLANDING = 33;

  private static final int LAYOUT_FAVITEM = 34;

  private static final int LAYOUT_FEATUREITEM = 35;

  private static final int LAYOUT_FLIGHTLOCITEM = 36;

  private static final int LAYOUT_FRAGMENTFAVOURITE = 37;

  private static final int LAYOUT_FRAGMENTFLIGHT = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTPROFILE = 40;

  private static final int LAYOUT_FRAGMENTSEARCH2 = 41;

  private static final int LAYOUT_GUESTITEM = 42;

  private static final int LAYOUT_HOTELITEM = 43;

  private static final int LAYOUT_HOTELSLIDEITEM = 44;

  private static final int LAYOUT_HOTELSLIDEITEM2 = 45;

  /**
   * Layout hotelitem2 has no underscore in its name, and its expected tag string in the switch is
   * spelled the same way.
   */
  private static final int LAYOUT_HOTELITEM2 = 46;

  private static final int LAYOUT_ITEMOFFER = 47;

  private static final int LAYOUT_LANGUAGEITEM = 48;

  private static final int LAYOUT_LAYOUTADLOADER = 49;

  private static final int LAYOUT_PROVIDERITEM = 50;

  private static final int LAYOUT_RATEITEM = 51;

  private static final int LAYOUT_RECENTITEM = 52;

  private static final int LAYOUT_SORTITEM = 53;

  private static final int LAYOUT_STAYITEM = 54;

  /**
   * 55 is the highest local number, and it equals both the number of puts below and the capacity
   * given to the table. Adding a layout takes three matching edits: a new constant, a put in the
   * static block and a case in getDataBinder.
   */
  private static final int LAYOUT_TITLEITEM = 55;

  /**
   * Maps an R.layout resource id to a local number. It is sized 55 so that all entries fit without
   * the array growing. It is filled once in the static initializer and is only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put pairs one layout resource with one local number. If two resources shared a number,
    // both would reach the same case, and that case's tag check would reject one of them. Putting
    // the same resource key twice would silently overwrite the earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_destination, LAYOUT_ACTIVITYDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_eu_consent, LAYOUT_ACTIVITYEUCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_fav, LAYOUT_ACTIVITYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_feature_list, LAYOUT_ACTIVITYFEATURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_flight_place, LAYOUT_ACTIVITYFLIGHTPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_guest_selection, LAYOUT_ACTIVITYGUESTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_hotel_details, LAYOUT_ACTIVITYHOTELDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_selection, LAYOUT_ACTIVITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_show_ad, LAYOUT_ACTIVITYSHOWAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_stays, LAYOUT_ACTIVITYSTAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_suppliers, LAYOUT_ACTIVITYSUPPLIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    // This key is the layout behind case LAYOUT_ACTIVITYVIEWDEAL, which builds
    // ActivityViewDealBinding2 rather than a class named after the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.activity_view_deal, LAYOUT_ACTIVITYVIEWDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.ad_layout, LAYOUT_ADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.ad_layout2, LAYOUT_ADLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.calendar_day_layout, LAYOUT_CALENDARDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.calendar_header_layout, LAYOUT_CALENDARHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.car_shimmer, LAYOUT_CARSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.check_item, LAYOUT_CHECKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.currency_item, LAYOUT_CURRENCYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.deal_item, LAYOUT_DEALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.dest_item, LAYOUT_DESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.eu_consent_detailed, LAYOUT_EUCONSENTDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.eu_consent_landing, LAYOUT_EUCONSENTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.fav_item, LAYOUT_FAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.feature_item, LAYOUT_FEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.flight_loc_item, LAYOUT_FLIGHTLOCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.fragment_favourite, LAYOUT_FRAGMENTFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.fragment_flight, LAYOUT_FRAGMENTFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.fragment_search2, LAYOUT_FRAGMENTSEARCH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.guest_item, LAYOUT_GUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.hotel_item, LAYOUT_HOTELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.hotel_slide_item, LAYOUT_HOTELSLIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.hotel_slide_item2, LAYOUT_HOTELSLIDEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.hotelitem2, LAYOUT_HOTELITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.item_offer, LAYOUT_ITEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.language_item, LAYOUT_LANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.layout_ad_loader, LAYOUT_LAYOUTADLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.provider_item, LAYOUT_PROVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.rate_item, LAYOUT_RATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.recent_item, LAYOUT_RECENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.sort_item, LAYOUT_SORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.stay_item, LAYOUT_STAYITEM);
    // This is the final entry. The static block has to run before any lookup, which the class
    // initializer guarantees because the table is a static field of this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldara.cheaphotels.R.layout.title_item, LAYOUT_TITLEITEM);
  }

  /**
   * Builds the binding for a layout inflated under a single root view. Example:
   * R.layout.activity_main maps to 13, the tag "layout/activity_main_0" passes, and the method
   * returns an ActivityMainBinding holding the BottomNavigationView from slot 2 and the ViewPager2
   * from slot 1. An id missing from the table gives 0 and ends at the final return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown id, get returns 0, which fails the positive check and drops straight to
    // return null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout and variant it came from. Each case compares it
      // with one literal through equals, so a tag of any other type, or a different string, is
      // rejected.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be matched to a variant. It therefore fails
      // with a RuntimeException before any case runs, rather than returning null the way an
      // unmapped id does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Mapped views without a field in the binding are still cast, which checks the layout's view types.
      switch(localizedLayoutId) {
        // Twelve slots are mapped here. Index 0 is the root ConstraintLayout, and the other views
        // are located through ActivityAboutusBinding.sViewsWithIds. Only the image at slot 3 and
        // the text at slot 1 reach the constructor, which takes the view first and the component
        // last.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_aboutus_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, ActivityAboutusBinding.sViewsWithIds);
            AppBarLayout appBarAt2 = (AppBarLayout) bindings[2];
            ConstraintLayout layoutAt4 = (ConstraintLayout) bindings[4];
            ImageView imageAt3 = (ImageView) bindings[3];
            ImageView imageAt9 = (ImageView) bindings[9];
            ImageView imageAt10 = (ImageView) bindings[10];
            ImageView imageAt5 = (ImageView) bindings[5];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt11 = (TextView) bindings[11];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt8 = (TextView) bindings[8];
            ActivityAboutusBinding binding = new ActivityAboutusBinding(view, imageAt3, textAt1, component);
            // Setting all 64 bits of the dirty flags marks every binding expression as changed, so
            // nothing is skipped the first time the binding evaluates.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The root and the textView field were found by their binding tags. Those tags are
            // only needed while mapBindings walks the tree, so they are cleared once the binding
            // holds the views.
            binding.textView.setTag(null);
            // Stores this binding on the root view so it can later be recovered from that view.
            binding.setRootTag(view);
            // Invalidates the binding so that every expression is evaluated on the next rebind
            // instead of staying unset.
            binding.invalidateAll();
            return binding;
          }
          // Reaching this line means the id matched activity_aboutus but the tag did not, for
          // example "layout/activity_aboutus_1" or another layout's tag. The message is built by
          // TagErrorFormatter from the tag and this prefix, and the same pattern closes every case
          // below.
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_aboutus is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            // All setup for this layout, including any view lookup, happens inside the
            // two-argument constructor. Unlike the mapped cases, this code sets no dirty flags,
            // root tag or invalidation.
            return new ActivityCalendarBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_calendar is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYDESTINATION: {
          if ("layout/activity_destination_0".equals(tag)) {
            return new ActivityDestinationBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_destination is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYEUCONSENT: {
          if ("layout/activity_eu_consent_0".equals(tag)) {
            // Only includes are declared for this layout, so slots 1 and 2 hold the included
            // bindings themselves rather than views. They are cast to
            // EuConsentDetailedIncludeBinding and EuConsentLandingIncludeBinding, which are
            // separate classes from the EuConsentDetailedBinding and EuConsentLandingBinding
            // returned by their own cases.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityEuConsentBinding.sIncludes, null);
            LinearLayout layoutAt0 = (LinearLayout) bindings[0];
            EuConsentDetailedIncludeBinding detailedAt2 = (EuConsentDetailedIncludeBinding) bindings[2];
            EuConsentLandingIncludeBinding landingAt1 = (EuConsentLandingIncludeBinding) bindings[1];
            // The included bindings are passed in slot order 2 then 1. The constructor parameters
            // have distinct types, so swapping them would fail to compile.
            ActivityEuConsentBinding binding = new ActivityEuConsentBinding(component, view, layoutAt0, detailedAt2, landingAt1);
            binding.mDirtyFlags = -1L;
            // Here the root is handed to the constructor as rootLayout, so its tag is cleared
            // through that field instead of by casting slot 0 again.
            binding.rootLayout.setTag(null);
            // Registers each included binding as contained by this one, so the outer binding's
            // updates reach it. Both include fields need this call; a new include would need its
            // own line.
            binding.setContainedBinding(binding.detailedContent);
            binding.setContainedBinding(binding.landingContent);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_eu_consent is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYFAV: {
          if ("layout/activity_fav_0".equals(tag)) {
            return new ActivityFavBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_fav is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYFEATURELIST: {
          if ("layout/activity_feature_list_0".equals(tag)) {
            // Five slots, with views found through sViewsWithIds. The constructor takes the view
            // first, then the image at 2, the text at 3 and the recycler at 4, and the component
            // last.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityFeatureListBinding.sViewsWithIds);
            AppBarLayout appBarAt1 = (AppBarLayout) bindings[1];
            TextView textAt3 = (TextView) bindings[3];
            ImageView imageAt2 = (ImageView) bindings[2];
            RecyclerView recyclerAt4 = (RecyclerView) bindings[4];
            ActivityFeatureListBinding binding = new ActivityFeatureListBinding(view, imageAt2, textAt3, recyclerAt4, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_feature_list is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_filter is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYFLIGHTPLACE: {
          if ("layout/activity_flight_place_0".equals(tag)) {
            return new ActivityFlightPlaceBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_flight_place is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            // Four slots. The app bar at 1 is cast for the type check only; the image at 2 and the
            // ViewPager at 3 reach the constructor after the component and the view.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ActivityGalleryBinding.sViewsWithIds);
            AppBarLayout appBarAt1 = (AppBarLayout) bindings[1];
            ImageView imageAt2 = (ImageView) bindings[2];
            ViewPager pagerAt3 = (ViewPager) bindings[3];
            // Argument order differs between binding classes: this one takes the component first,
            // while aboutus takes it last. Each call has to match its own constructor exactly.
            ActivityGalleryBinding binding = new ActivityGalleryBinding(component, view, imageAt2, pagerAt3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_gallery is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYGUESTSELECTION: {
          if ("layout/activity_guest_selection_0".equals(tag)) {
            return new ActivityGuestSelectionBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_guest_selection is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYHOTELDETAILS: {
          if ("layout/activity_hotel_details_0".equals(tag)) {
            return new ActivityHotelDetailsBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_hotel_details is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // Seven slots. Slot 0 is both the root and the rootLayout argument. The icon at 4 and
            // the texts at 2 and 3 are cast only for their type check.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ActivityLoginBinding.sViewsWithIds);
            ConstraintLayout layoutAt6 = (ConstraintLayout) bindings[6];
            AppCompatImageView iconAt1 = (AppCompatImageView) bindings[1];
            AppCompatImageView iconAt4 = (AppCompatImageView) bindings[4];
            ConstraintLayout layoutAt0 = (ConstraintLayout) bindings[0];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt5 = (TextView) bindings[5];
            // The constructor receives slots 6, 1, 0 and 5 in that order. Slots 6 and 0 are both
            // ConstraintLayouts, so swapping them would still compile but would bind the wrong
            // views.
            ActivityLoginBinding binding = new ActivityLoginBinding(component, view, layoutAt6, iconAt1, layoutAt0, textAt5);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_login is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Three slots: the root at 0, the pager at 1 and the bottom navigation at 2. The
            // constructor takes navigation before pager, which is the reverse of the slot order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ActivityMainBinding.sViewsWithIds);
            BottomNavigationView navigationAt2 = (BottomNavigationView) bindings[2];
            ViewPager2 pagerAt1 = (ViewPager2) bindings[1];
            ActivityMainBinding binding = new ActivityMainBinding(component, view, navigationAt2, pagerAt1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_main is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_map is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            // Same shape as activity_login with seven slots, but without the layout at slot 6.
            // Here the texts at 5 and 6 are passed after the icon and the root.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ActivityNotificationBinding.sViewsWithIds);
            AppCompatImageView iconAt1 = (AppCompatImageView) bindings[1];
            AppCompatImageView iconAt4 = (AppCompatImageView) bindings[4];
            ConstraintLayout layoutAt0 = (ConstraintLayout) bindings[0];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt5 = (TextView) bindings[5];
            TextView textAt6 = (TextView) bindings[6];
            // rootLayout is the slot-0 ConstraintLayout, so clearing its tag on the next line
            // clears the root's binding tag.
            ActivityNotificationBinding binding = new ActivityNotificationBinding(component, view, iconAt1, layoutAt0, textAt5, textAt6);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_notification is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_search is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSELECTION: {
          if ("layout/activity_selection_0".equals(tag)) {
            return new ActivitySelectionBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_selection is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSHOWAD: {
          if ("layout/activity_show_ad_0".equals(tag)) {
            // Both lookups apply to this layout, so slot 1 holds the included ad loader binding
            // while the other nine slots hold views. AdLoaderIncludeBinding is a separate class
            // from the LayoutAdLoaderBinding returned for layout_ad_loader.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, ActivityShowAdBinding.sIncludes, ActivityShowAdBinding.sViewsWithIds);
            Guideline guidelineAt8 = (Guideline) bindings[8];
            AppCompatImageView iconAt3 = (AppCompatImageView) bindings[3];
            LinearLayout layoutAt4 = (LinearLayout) bindings[4];
            LinearLayout layoutAt2 = (LinearLayout) bindings[2];
            AdLoaderIncludeBinding adLoaderAt1 = (AdLoaderIncludeBinding) bindings[1];
            RecyclerView recyclerAt9 = (RecyclerView) bindings[9];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt5 = (TextView) bindings[5];
            // Only the include, the recycler at 9 and the texts at 7 and 6 reach the constructor.
            // The two texts share a type, so their order can be swapped without a compile error.
            ActivityShowAdBinding binding = new ActivityShowAdBinding(component, view, adLoaderAt1, recyclerAt9, textAt7, textAt6);
            binding.mDirtyFlags = -1L;
            // adLoader is the single include here, so it is the only one registered as contained.
            binding.setContainedBinding(binding.adLoader);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_show_ad is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSTAYS: {
          if ("layout/activity_stays_0".equals(tag)) {
            return new ActivityStaysBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_stays is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSUPPLIERS: {
          if ("layout/activity_suppliers_0".equals(tag)) {
            // Nine slots. The button at 8 is passed, while the app bar, the layout at 6 and the
            // plain view at 7 are only read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ActivitySuppliersBinding.sViewsWithIds);
            AppBarLayout appBarAt1 = (AppBarLayout) bindings[1];
            ConstraintLayout layoutAt6 = (ConstraintLayout) bindings[6];
            ImageView imageAt2 = (ImageView) bindings[2];
            RecyclerView recyclerAt5 = (RecyclerView) bindings[5];
            Button buttonAt8 = (Button) bindings[8];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt3 = (TextView) bindings[3];
            View viewAt7 = (View) bindings[7];
            // The texts go in as slot 4 then slot 3. Both are TextViews, so reversing them would
            // compile and bind the wrong view.
            ActivitySuppliersBinding binding = new ActivitySuppliersBinding(component, view, imageAt2, recyclerAt5, buttonAt8, textAt4, textAt3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_suppliers is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_user is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYVIEWDEAL: {
          if ("layout/activity_view_deal_0".equals(tag)) {
            // Uses ActivityViewDealBinding2's own sViewsWithIds with five slots. Only the image at
            // 2 and the recycler at 4 are passed.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityViewDealBinding2.sViewsWithIds);
            AppBarLayout appBarAt1 = (AppBarLayout) bindings[1];
            TextView textAt3 = (TextView) bindings[3];
            ImageView imageAt2 = (ImageView) bindings[2];
            RecyclerView recyclerAt4 = (RecyclerView) bindings[4];
            ActivityViewDealBinding2 binding = new ActivityViewDealBinding2(component, view, imageAt2, recyclerAt4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_view_deal is invalid. Received: "));
        }
        case  LAYOUT_ADLAYOUT: {
          if ("layout/ad_layout_0".equals(tag)) {
            // Eight slots. The card at 1 and the image at 5 are cast but not passed, while both
            // icons, the AppCompat label and two texts reach the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, AdLayoutBinding.sViewsWithIds);
            AppCompatImageView iconAt2 = (AppCompatImageView) bindings[2];
            AppCompatImageView iconAt6 = (AppCompatImageView) bindings[6];
            MaterialCardView cardAt1 = (MaterialCardView) bindings[1];
            ImageView imageAt5 = (ImageView) bindings[5];
            AppCompatTextView labelAt7 = (AppCompatTextView) bindings[7];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt4 = (TextView) bindings[4];
            AdLayoutBinding binding = new AdLayoutBinding(component, view, iconAt2, iconAt6, labelAt7, textAt3, textAt4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for ad_layout is invalid. Received: "));
        }
        case  LAYOUT_ADLAYOUT2: {
          if ("layout/ad_layout2_0".equals(tag)) {
            // Nine slots. Unlike ad_layout, this constructor gets the image at 8 in place of the
            // icon at 2, followed by the icon at 5, the label at 7 and the texts at 3 and 4.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, AdLayout2Binding.sViewsWithIds);
            AppCompatImageView iconAt2 = (AppCompatImageView) bindings[2];
            ImageView imageAt8 = (ImageView) bindings[8];
            AppCompatImageView iconAt5 = (AppCompatImageView) bindings[5];
            MaterialCardView cardAt1 = (MaterialCardView) bindings[1];
            ImageView imageAt6 = (ImageView) bindings[6];
            AppCompatTextView labelAt7 = (AppCompatTextView) bindings[7];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt4 = (TextView) bindings[4];
            AdLayout2Binding binding = new AdLayout2Binding(component, view, imageAt8, iconAt5, labelAt7, textAt3, textAt4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for ad_layout2 is invalid. Received: "));
        }
        case  LAYOUT_CALENDARDAYLAYOUT: {
          if ("layout/calendar_day_layout_0".equals(tag)) {
            // Three slots: a text at 2 and a plain View at 1, both passed, text first.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, CalendarDayLayoutBinding.sViewsWithIds);
            TextView textAt2 = (TextView) bindings[2];
            View viewAt1 = (View) bindings[1];
            CalendarDayLayoutBinding binding = new CalendarDayLayoutBinding(component, view, textAt2, viewAt1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for calendar_day_layout is invalid. Received: "));
        }
        case  LAYOUT_CALENDARHEADERLAYOUT: {
          if ("layout/calendar_header_layout_0".equals(tag)) {
            // Three slots with two texts, passed in slot order 1 then 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, CalendarHeaderLayoutBinding.sViewsWithIds);
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            CalendarHeaderLayoutBinding binding = new CalendarHeaderLayoutBinding(component, view, textAt1, textAt2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for calendar_header_layout is invalid. Received: "));
        }
        case  LAYOUT_CARSHIMMER: {
          if ("layout/car_shimmer_0".equals(tag)) {
            // Ten slots are mapped and cast. The constructor receives none of those views, only
            // the component, the root and the integer 0.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, CarShimmerBinding.sViewsWithIds);
            ImageView imageAt2 = (ImageView) bindings[2];
            View viewAt1 = (View) bindings[1];
            ImageView imageAt4 = (ImageView) bindings[4];
            View viewAt9 = (View) bindings[9];
            View viewAt3 = (View) bindings[3];
            TextView textAt5 = (TextView) bindings[5];
            View viewAt7 = (View) bindings[7];
            View viewAt8 = (View) bindings[8];
            View viewAt6 = (View) bindings[6];
            CarShimmerBinding binding = new CarShimmerBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for car_shimmer is invalid. Received: "));
        }
        case  LAYOUT_CHECKITEM: {
          if ("layout/check_item_0".equals(tag)) {
            // Neither includes nor id lookups are given, so the three slots are filled only from
            // views marked with binding tags.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
            ImageView imageAt1 = (ImageView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            CheckItemBinding binding = new CheckItemBinding(view, imageAt1, textAt2, component);
            binding.mDirtyFlags = -1L;
            // The icon, the root and the label were all located by binding tags, so each of the
            // three has its tag cleared.
            binding.iconView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.labelView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for check_item is invalid. Received: "));
        }
        case  LAYOUT_CURRENCYITEM: {
          if ("layout/currency_item_0".equals(tag)) {
            // Four slots. The image at 1 and the texts at 2 and 3 are passed in slot order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, CurrencyItemBinding.sViewsWithIds);
            ImageView imageAt1 = (ImageView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            CurrencyItemBinding binding = new CurrencyItemBinding(component, view, imageAt1, textAt2, textAt3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for currency_item is invalid. Received: "));
        }
        case  LAYOUT_DEALITEM: {
          if ("layout/deal_item_0".equals(tag)) {
            return new DealItemBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for deal_item is invalid. Received: "));
        }
        case  LAYOUT_DESTITEM: {
          if ("layout/dest_item_0".equals(tag)) {
            // Five slots. Slot 0 is passed as rootLayout, the texts go in slot order 1, 2, 3, and
            // the image at 4 is cast only.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, DestItemBinding.sViewsWithIds);
            ConstraintLayout layoutAt0 = (ConstraintLayout) bindings[0];
            ImageView imageAt4 = (ImageView) bindings[4];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            DestItemBinding binding = new DestItemBinding(component, view, layoutAt0, textAt1, textAt2, textAt3);
            binding.mDirtyFlags = -1L;
            // The root and the three texts were tag-located, so each has its tag reset through the
            // binding's fields.
            binding.rootLayout.setTag(null);
            binding.firstText.setTag(null);
            binding.secondText.setTag(null);
            binding.thirdText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dest_item is invalid. Received: "));
        }
        case  LAYOUT_EUCONSENTDETAILED: {
          if ("layout/eu_consent_detailed_0".equals(tag)) {
            // Twenty slots. Only the two buttons and the four switches reach the constructor; the
            // dividers and nine texts are only read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, EuConsentDetailedBinding.sViewsWithIds);
            MaterialButton buttonAt18 = (MaterialButton) bindings[18];
            MaterialButton buttonAt19 = (MaterialButton) bindings[19];
            MaterialDivider dividerAt14 = (MaterialDivider) bindings[14];
            MaterialDivider dividerAt6 = (MaterialDivider) bindings[6];
            MaterialDivider dividerAt10 = (MaterialDivider) bindings[10];
            SwitchCompat switchAt13 = (SwitchCompat) bindings[13];
            SwitchCompat switchAt5 = (SwitchCompat) bindings[5];
            SwitchCompat switchAt9 = (SwitchCompat) bindings[9];
            SwitchCompat switchAt17 = (SwitchCompat) bindings[17];
            TextView textAt11 = (TextView) bindings[11];
            TextView textAt12 = (TextView) bindings[12];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt8 = (TextView) bindings[8];
            TextView textAt15 = (TextView) bindings[15];
            TextView textAt16 = (TextView) bindings[16];
            TextView textAt1 = (TextView) bindings[1];
            // The switches are passed as slots 13, 5, 9 and 17, not in ascending order. All four
            // share a type, so a reordered list would compile and wire the wrong switches.
            EuConsentDetailedBinding binding = new EuConsentDetailedBinding(component, view, buttonAt18, buttonAt19, switchAt13, switchAt5, switchAt9, switchAt17);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for eu_consent_detailed is invalid. Received: "));
        }
        case  LAYOUT_EUCONSENTLANDING: {
          if ("layout/eu_consent_landing_0".equals(tag)) {
            // Seven slots. All three buttons are passed in slot order; the image and the two texts
            // are cast only.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, EuConsentLandingBinding.sViewsWithIds);
            MaterialButton buttonAt4 = (MaterialButton) bindings[4];
            MaterialButton buttonAt5 = (MaterialButton) bindings[5];
            MaterialButton buttonAt6 = (MaterialButton) bindings[6];
            ImageView imageAt1 = (ImageView) bindings[1];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt2 = (TextView) bindings[2];
            EuConsentLandingBinding binding = new EuConsentLandingBinding(component, view, buttonAt4, buttonAt5, buttonAt6);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for eu_consent_landing is invalid. Received: "));
        }
        case  LAYOUT_FAVITEM: {
          if ("layout/fav_item_0".equals(tag)) {
            return new FavItemBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fav_item is invalid. Received: "));
        }
        case  LAYOUT_FEATUREITEM: {
          if ("layout/feature_item_0".equals(tag)) {
            // Three slots. Only the text at 1 is passed, and its tag is cleared through textView
            // along with the root's.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FeatureItemBinding.sViewsWithIds);
            ImageView imageAt2 = (ImageView) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            FeatureItemBinding binding = new FeatureItemBinding(component, view, textAt1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for feature_item is invalid. Received: "));
        }
        case  LAYOUT_FLIGHTLOCITEM: {
          if ("layout/flight_loc_item_0".equals(tag)) {
            // Same slot layout and tag clearing as dest_item: the root, then three texts in slot
            // order, with the image at 4 cast only.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, FlightLocItemBinding.sViewsWithIds);
            ConstraintLayout layoutAt0 = (ConstraintLayout) bindings[0];
            ImageView imageAt4 = (ImageView) bindings[4];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            FlightLocItemBinding binding = new FlightLocItemBinding(component, view, layoutAt0, textAt1, textAt2, textAt3);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.firstText.setTag(null);
            binding.secondText.setTag(null);
            binding.thirdText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for flight_loc_item is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTFAVOURITE: {
          if ("layout/fragment_favourite_0".equals(tag)) {
            return new FragmentFavouriteBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_favourite is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTFLIGHT: {
          if ("layout/fragment_flight_0".equals(tag)) {
            return new FragmentFlightBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_flight is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_home is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_profile is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSEARCH2: {
          if ("layout/fragment_search2_0".equals(tag)) {
            return new FragmentSearch2Binding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_search2 is invalid. Received: "));
        }
        case  LAYOUT_GUESTITEM: {
          if ("layout/guest_item_0".equals(tag)) {
            // Thirty-one slots, the most of any layout here, located through
            // GuestItemBinding.sViewsWithIds.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 31, null, GuestItemBinding.sViewsWithIds);
            View viewAt12 = (View) bindings[12];
            ConstraintLayout layoutAt13 = (ConstraintLayout) bindings[13];
            Spinner spinnerAt19 = (Spinner) bindings[19];
            Spinner spinnerAt23 = (Spinner) bindings[23];
            Spinner spinnerAt27 = (Spinner) bindings[27];
            ConstraintLayout layoutAt0 = (ConstraintLayout) bindings[0];
            ConstraintLayout layoutAt17 = (ConstraintLayout) bindings[17];
            ConstraintLayout layoutAt21 = (ConstraintLayout) bindings[21];
            ConstraintLayout layoutAt25 = (ConstraintLayout) bindings[25];
            ConstraintLayout layoutAt15 = (ConstraintLayout) bindings[15];
            ConstraintLayout layoutAt6 = (ConstraintLayout) bindings[6];
            ImageView imageAt5 = (ImageView) bindings[5];
            ImageView imageAt20 = (ImageView) bindings[20];
            ImageView imageAt24 = (ImageView) bindings[24];
            ImageView imageAt28 = (ImageView) bindings[28];
            ImageView imageAt29 = (ImageView) bindings[29];
            ConstraintLayout layoutAt10 = (ConstraintLayout) bindings[10];
            TextView textAt11 = (TextView) bindings[11];
            TextView textAt14 = (TextView) bindings[14];
            TextView textAt16 = (TextView) bindings[16];
            TextView textAt18 = (TextView) bindings[18];
            TextView textAt22 = (TextView) bindings[22];
            TextView textAt26 = (TextView) bindings[26];
            TextView textAt30 = (TextView) bindings[30];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt8 = (TextView) bindings[8];
            TextView textAt9 = (TextView) bindings[9];
            // After the component and the view, 23 views are passed in an order that mixes
            // indices: the layout at 6 after 25, the image at 29 after 5, and texts 1 to 9 after
            // 30. Many share a type, so a misplaced argument compiles and binds the wrong view.
            GuestItemBinding binding = new GuestItemBinding(component, view, spinnerAt19, spinnerAt23, spinnerAt27, layoutAt0, layoutAt17, layoutAt21,
                layoutAt25, layoutAt6, imageAt5, imageAt29, textAt11, textAt16, textAt18, textAt22, textAt26, textAt30, textAt1,
                textAt2, textAt3, textAt4, textAt7, textAt8, textAt9);
            binding.mDirtyFlags = -1L;
            // Ten views, the root included, have their binding tags cleared through the binding's
            // fields.
            binding.rootLayout.setTag(null);
            binding.innerLayout.setTag(null);
            binding.iconView.setTag(null);
            binding.firstLabel.setTag(null);
            binding.secondLabel.setTag(null);
            binding.thirdLabel.setTag(null);
            binding.fourthLabel.setTag(null);
            binding.fifthLabel.setTag(null);
            binding.sixthLabel.setTag(null);
            binding.seventhLabel.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for guest_item is invalid. Received: "));
        }
        case  LAYOUT_HOTELITEM: {
          if ("layout/hotel_item_0".equals(tag)) {
            return new HotelItemBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for hotel_item is invalid. Received: "));
        }
        case  LAYOUT_HOTELSLIDEITEM: {
          if ("layout/hotel_slide_item_0".equals(tag)) {
            return new HotelSlideItemBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for hotel_slide_item is invalid. Received: "));
        }
        case  LAYOUT_HOTELSLIDEITEM2: {
          if ("layout/hotel_slide_item2_0".equals(tag)) {
            // Two slots and no lookup tables, so the image at 1 must carry a binding tag to be
            // found.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
            ImageView imageAt1 = (ImageView) bindings[1];
            HotelSlideItem2Binding binding = new HotelSlideItem2Binding(component, view, imageAt1);
            binding.mDirtyFlags = -1L;
            binding.imageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for hotel_slide_item2 is invalid. Received: "));
        }
        case  LAYOUT_HOTELITEM2: {
          if ("layout/hotelitem2_0".equals(tag)) {
            return new HotelItem2Binding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for hotelitem2 is invalid. Received: "));
        }
        case  LAYOUT_ITEMOFFER: {
          if ("layout/item_offer_0".equals(tag)) {
            // Ten slots. Here the root at 0 is a MaterialCardView passed as offerCard, not a
            // ConstraintLayout.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, ItemOfferBinding.sViewsWithIds);
            MaterialCardView cardAt0 = (MaterialCardView) bindings[0];
            AppCompatImageView iconAt7 = (AppCompatImageView) bindings[7];
            AppCompatImageView iconAt5 = (AppCompatImageView) bindings[5];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt8 = (TextView) bindings[8];
            View viewAt9 = (View) bindings[9];
            View viewAt6 = (View) bindings[6];
            // The icons are passed as 7 then 5, followed by the text at 4 and the texts 1, 2, 3.
            // The four same-typed texts depend on this order.
            ItemOfferBinding binding = new ItemOfferBinding(component, view, cardAt0, iconAt7, iconAt5, textAt4, textAt1, textAt2, textAt3);
            binding.mDirtyFlags = -1L;
            binding.offerCard.setTag(null);
            binding.firstText.setTag(null);
            binding.secondText.setTag(null);
            binding.thirdText.setTag(null);
            binding.fourthText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for item_offer is invalid. Received: "));
        }
        case  LAYOUT_LANGUAGEITEM: {
          if ("layout/language_item_0".equals(tag)) {
            // Three slots. The image at 1 and the text at 2 are passed with the view first and the
            // component last, and no child tags are cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, LanguageItemBinding.sViewsWithIds);
            ImageView imageAt1 = (ImageView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            LanguageItemBinding binding = new LanguageItemBinding(view, imageAt1, textAt2, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for language_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTADLOADER: {
          if ("layout/layout_ad_loader_0".equals(tag)) {
            // Five slots. The progress indicator at 2 is cast only, and the texts are passed as 4
            // then 3.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, LayoutAdLoaderBinding.sViewsWithIds);
            AppCompatImageView iconAt1 = (AppCompatImageView) bindings[1];
            LinearProgressIndicator progressAt2 = (LinearProgressIndicator) bindings[2];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt3 = (TextView) bindings[3];
            LayoutAdLoaderBinding binding = new LayoutAdLoaderBinding(component, view, iconAt1, textAt4, textAt3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for layout_ad_loader is invalid. Received: "));
        }
        case  LAYOUT_PROVIDERITEM: {
          if ("layout/provider_item_0".equals(tag)) {
            // Same shape as check_item: three tag-found slots, with the icon, the root and the
            // label tags all cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
            ImageView imageAt1 = (ImageView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            ProviderItemBinding binding = new ProviderItemBinding(view, imageAt1, textAt2, component);
            binding.mDirtyFlags = -1L;
            binding.iconView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.labelView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for provider_item is invalid. Received: "));
        }
        case  LAYOUT_RATEITEM: {
          if ("layout/rate_item_0".equals(tag)) {
            // Texts are passed as slot 2 then slot 1, and only the field textView has its tag
            // cleared besides the root.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, RateItemBinding.sViewsWithIds);
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            RateItemBinding binding = new RateItemBinding(component, view, textAt2, textAt1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for rate_item is invalid. Received: "));
        }
        case  LAYOUT_RECENTITEM: {
          if ("layout/recent_item_0".equals(tag)) {
            return new RecentItemBinding(view, component);
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for recent_item is invalid. Received: "));
        }
        case  LAYOUT_SORTITEM: {
          if ("layout/sort_item_0".equals(tag)) {
            // Four slots. The plain view at 3 is cast only, and the icon and label tags are
            // cleared along with the root's.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, SortItemBinding.sViewsWithIds);
            ImageView imageAt1 = (ImageView) bindings[1];
            View viewAt3 = (View) bindings[3];
            TextView textAt2 = (TextView) bindings[2];
            SortItemBinding binding = new SortItemBinding(view, imageAt1, textAt2, component);
            binding.mDirtyFlags = -1L;
            binding.iconView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.labelView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for sort_item is invalid. Received: "));
        }
        case  LAYOUT_STAYITEM: {
          if ("layout/stay_item_0".equals(tag)) {
            // Five slots. The texts are passed as 3, 4, 1, and only rootLayout and thirdText have
            // their tags cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, StayItemBinding.sViewsWithIds);
            ConstraintLayout layoutAt0 = (ConstraintLayout) bindings[0];
            ImageView imageAt2 = (ImageView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt1 = (TextView) bindings[1];
            StayItemBinding binding = new StayItemBinding(component, view, layoutAt0, textAt3, textAt4, textAt1);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.thirdText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for stay_item is invalid. Received: "));
        }
        case  LAYOUT_TITLEITEM: {
          if ("layout/title_item_0".equals(tag)) {
            // Five slots. The plain view at 3 is passed ahead of the texts at 1 and 2, and the
            // image at 4 is cast only.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, TitleItemBinding.sViewsWithIds);
            ImageView imageAt4 = (ImageView) bindings[4];
            View viewAt3 = (View) bindings[3];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            TitleItemBinding binding = new TitleItemBinding(component, view, viewAt3, textAt1, textAt2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for title_item is invalid. Received: "));
        }
      }
    }
    // Reached only for ids missing from the table. Every mapped id either returns a binding or
    // throws inside its case.
    return null;
  }

  /**
   * Overload for a layout spread across several root views. It returns null for a null or empty
   * array; for a mapped id it only checks that the first root carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload: 0 marks an id this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; any further views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a multi-root binding, so every call that passes the tag check ends here with
    // null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string, such as "layout/activity_main_0", to the Integer stored
   * for it in InnerLayoutIdLookup.sKeys. 0 means the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown one and gives 0 without consulting the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which becomes 0 here; a stored Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the name for a BR id in InnerBrLookup.sKeys. No default is substituted, so an
    // unknown id returns whatever the lookup gives for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's base adapters mapper is listed so the runtime can also consult it for ids this
    // class does not handle. A new instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
