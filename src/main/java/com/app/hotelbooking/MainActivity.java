/*
 * Runs the hotel search home screen. It applies the saved language, shows the destination, dates
 * and guest summary stored in SessionManager, and sets up a navigation drawer with sign-in,
 * currency, region and language entries. onCreate binds the views and seeds one default room, then
 * initView fills every label from the session and the Firebase sign-in state; setGuests and
 * onResume go back through that path when guests or settings change. Clicks either start other
 * activities or add GuestFragment and SelectionFragment over R.id.fragmentLayout, and the away
 * flag lets onBackPressed pop those before the drawer and exit handling run.
 */
package com.app.hotelbooking;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.hotelbooking.fragments.GuestFragment;
import com.app.hotelbooking.fragments.SelectionFragment;
import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.models.Room;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.picasso.Picasso;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    private LinearLayout llSearch, llCheckIn, llCheckOut, llGuests, llNavMenu;
    private TextView tvDestination, tvCheckIn, tvCheckOut, tvGuests;
    private Button btnSearch;
    private NavigationView navView;
    private DrawerLayout drawerLayout;
    private LinearLayout llProfile, llCurrency, llRegion, llLanguage;
    private ImageView navIcon;
    private TextView tvName, tvCurrency, tvRegion, tvLanguage;
    private Button btnSignIn;
    private CircleImageView ivProfile;
    private ScrollGalleryView galleryView;
    /**
     * Set by the first back press on the bare screen and cleared again 2000 ms later, so only a
     * second press inside that window leaves for the home screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Date strings are written to the session only when no start or end date is stored yet:
     * check_in and check_out in yyyy-MM-dd, and the st_ variants in English display form.
     */
    private String check_in, check_out, st_check_in, st_check_out;
    private SessionManager sessionManager;
    private Locale locale;
    /**
     * Drive only the guest summary text. The search query is built from roomsList instead, so the
     * two agree only when setGuests is given matching values.
     */
    private int rooms = 1, adults = 2, children = 0;
    /**
     * Per-room occupancy, passed whole to GuestFragment and used to build the search query;
     * onCreate ensures it holds at least one room.
     */
    private ArrayList<Room> roomsList = new ArrayList<>();
    /**
     * away is true while a fragment added by onClick sits on top of this screen, and onBackPressed
     * uses it to pop that fragment first.
     */
    private boolean is_nav_open = false, away = false;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;

    /**
     * Java's Locale uses the older codes "in" and "iw" for Indonesian and Hebrew, so the stored
     * codes are mapped to them before resources are reconfigured; languageCode must be non-null
     * because equals is called on it.
     */
    public static void setLocale(Activity activity, String languageCode) {
        if (languageCode.equals("id"))
            languageCode = "in";
        else if (languageCode.equals("he"))
            languageCode = "iw";
        Locale locale = new Locale(languageCode);
        // Changes the JVM default locale as well as this activity's resource configuration, so
        // later default-locale formatting also follows the chosen language.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hand over, so a fresh unattached View
        // stands in for the call.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Language
        sessionManager = new SessionManager(getApplicationContext());
        String language = sessionManager.getLanguage();
        // The locale has to be applied before setContentView so that the layout inflates with
        // strings in the chosen language; an empty stored language falls back to English for date
        // formatting.
        if (language.length() > 0) {
            setLocale(this, language);
            locale = new Locale(language);
        } else {
            locale = new Locale("en");
        }

        setContentView(R.layout.activity_main);


        // FIREBASE
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Remote Config fetches at most once every 3600 seconds (one hour), and the in-app XML
        // defaults apply until a fetch succeeds.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Tying the listener to this activity means the callback is dropped if the activity stops
        // before the fetch finishes.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();
                }
            }
        });

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        // Search box
        tvDestination = findViewById(R.id.tvDestination);
        tvCheckIn = findViewById(R.id.tvCheckIn);
        tvCheckOut = findViewById(R.id.tvCheckOut);
        tvGuests = findViewById(R.id.tvGuests);
        llSearch = findViewById(R.id.llSearch);
        llGuests = findViewById(R.id.llGuests);
        llSearch.setOnClickListener(this);
        btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(this);
        llCheckOut = findViewById(R.id.llCheckOut);
        llCheckIn = findViewById(R.id.llCheckIn);
        llCheckIn.setOnClickListener(this);
        llCheckOut.setOnClickListener(this);
        llGuests.setOnClickListener(this);


        // setup drawer
        drawerLayout = findViewById(R.id.drawerLayout);
        navView = findViewById(R.id.navView);
        navView.setNavigationItemSelectedListener(this);

        // header of drawer
        View headerView = navView.getHeaderView(0);
        btnSignIn = headerView.findViewById(R.id.btnSignIn);
        // The header sign-in button opens SignInActivity; initView hides it once Firebase reports
        // a current user.
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
                startActivity(intent);
            }
        });
        llProfile = headerView.findViewById(R.id.llProfile);
        ivProfile = headerView.findViewById(R.id.ivProfile);
        tvName = headerView.findViewById(R.id.tvName);


        // body of drawer
        tvCurrency = findViewById(R.id.tvCurrency);
        tvRegion = findViewById(R.id.tvRegion);
        llRegion = findViewById(R.id.llRegion);
        tvLanguage = findViewById(R.id.tvLanguage);
        llLanguage = findViewById(R.id.llLanguage);

        llCurrency = findViewById(R.id.llCurrency);

        llCurrency.setOnClickListener(this);
        llRegion.setOnClickListener(this);
        llLanguage.setOnClickListener(this);

        llNavMenu = findViewById(R.id.llNavMenu);
        llNavMenu.setOnClickListener(this);

        // initial room
        if (roomsList.size() == 0) {
            Room room = new Room(2, 0, 0, 0, 0, 0);
            roomsList.add(room);
        }
        initView();
    }

    /**
     * Re-renders every label from current state, so it can be called again after guests, sign-in
     * or session values change. Dates with no stored value default to today plus one day for
     * check-in and today plus two days for check-out, and those defaults are saved back into the
     * session.
     */
    public void initView() {
        // check user sign in or not
        currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            btnSignIn.setVisibility(View.GONE);
            llProfile.setVisibility(View.VISIBLE);
            tvName.setText(currentUser.getDisplayName());
            Picasso.get().load(currentUser.getPhotoUrl()).into(ivProfile);
        } else {
            btnSignIn.setVisibility(View.VISIBLE);
            llProfile.setVisibility(View.GONE);
        }
        // search box
        // destination
        if (!sessionManager.getEntityName().equals("")) {
            tvDestination.setText(sessionManager.getEntityName());
        } else {
            tvDestination.setText(getResources().getString(R.string.select_your_destination));
        }

        // date
        SimpleDateFormat dateE = new SimpleDateFormat("yyyy-MM-dd", locale);
        SimpleDateFormat dateEn = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat dateS = new SimpleDateFormat("EEE, dd MMM yyyy", locale);
        // The emptiness test uses the stored display string, but the shown date is parsed from the
        // yyyy-MM-dd value and re-formatted in the user's locale; a parse failure leaves the label
        // unchanged.
        if (!sessionManager.getStStartDate().equals("")) {
            try {
                Date date1 = dateE.parse(sessionManager.getStartDate());
                tvCheckIn.setText(dateS.format(date1));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.DAY_OF_MONTH, +1);
            check_in = dateE.format(cal.getTime());
            st_check_in = dateEn.format(cal.getTime());
            sessionManager.setStartDate(check_in);
            sessionManager.setStStartDate(st_check_in);
            tvCheckIn.setText(st_check_in);
        }

        if (!sessionManager.getStEndDate().equals("")) {
            try {
                Date date1 = dateE.parse(sessionManager.getEndDate());
                tvCheckOut.setText(dateS.format(date1));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.DAY_OF_MONTH, +2);
            check_out = dateE.format(cal.getTime());
            st_check_out = dateEn.format(cal.getTime());
            sessionManager.setEndDate(check_out);
            sessionManager.setStEndDate(st_check_out);
            tvCheckOut.setText(st_check_out);
        }

        // guests
        String text = "";
        // Singular or plural resources depend on each count. With the defaults (1 room, 2 adults,
        // 0 children) the text reads "1 " + room + ", 2 " + adults + ", 0 " + child, because 0 is
        // not above 1.
        if (rooms > 1) {
            text = String.valueOf(rooms) + " " + getResources().getString(R.string.rooms) + ", ";
        } else {
            text = String.valueOf(rooms) + " " + getResources().getString(R.string.room) + ", ";
        }
        if (adults > 1) {
            text += String.valueOf(adults) + " " + getResources().getString(R.string.adults) + ", ";
        } else {
            text += String.valueOf(adults) + " " + getResources().getString(R.string.adult) + ", ";
        }

        if (children > 1) {
            text += String.valueOf(children) + " " + getResources().getString(R.string.children);
        } else {
            text += String.valueOf(children) + " " + getResources().getString(R.string.child);
        }
        tvGuests.setText(text);

        // Drawer
        tvCurrency.setText(sessionManager.getCurrency());
        tvRegion.setText(sessionManager.getRegion());
        tvLanguage.setText(sessionManager.getDisplayLanguage());
    }

    // restarts the activity when the session asks for a refresh
    @Override
    protected void onResume() {
        super.onResume();
        if (sessionManager.isRefresh()) {
            refresh();
            sessionManager.setRefresh(false);
        }
    }


    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Replaces both the summary counts and the room list (cleared first so entries are not
     * duplicated), then runs initView so the summary updates at once.
     */
    public void setGuests(int rooms_, int adults_, int children_, ArrayList<Room> roomsList_) {
        this.rooms = rooms_;
        this.adults = adults_;
        this.children = children_;
        roomsList.clear();
        roomsList.addAll(roomsList_);
        initView();
    }

    /**
     * Returns the counts in the fixed order rooms, adults, children.
     */
    public int[] getGuests() {
        return new int[]{rooms, adults, children};
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navProfile:
                startActivity(new Intent(getApplicationContext(), ProfileActivity.class));
                break;
            case R.id.navSearch:
                startActivity(new Intent(getApplicationContext(), DestinationActivity.class));
                break;
        }

        // Returning false tells NavigationView not to mark the tapped item as selected.
        return false;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        FragmentTransaction transaction;
        Fragment fragment;
        switch (v.getId()) {
            case R.id.llSearch:
                // This check reads the adult and room counts stored in the session, not roomsList,
                // and Integer.valueOf throws if either stored value is not a number.
                if ((Integer.valueOf(sessionManager.getAdults()) > 0) && (Integer.valueOf(sessionManager.getRoom()) > 0)) {
                    startActivity(new Intent(getApplicationContext(), DestinationActivity.class));
                } else {
                    Toast.makeText(this, "Please add at least one room", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llCheckIn:
            case R.id.llCheckOut:
                startActivity(new Intent(getApplicationContext(), CalenderActivity.class));
                break;
            case R.id.btnSearch:
                if (roomsList.size() > 0) {
                    if (sessionManager.getEntityKey().length() > 0) {
                        // Query pieces start with "&" so they can be appended to another URL.
                        // Example: room 1 with 2 adults and no children, and room 2 with 1 adult
                        // and two children aged 5 and 8, give
                        // "&rooms=2&adults_1=2&adults_2=1&childages_2=5,8".
                        String query = "&rooms=" + String.valueOf(roomsList.size());
                        for (int i = 0; i < roomsList.size(); i++) {
                            Room room = roomsList.get(i);;
                            if (room.getAdults() > 0) {
                                query += "&adults_" + String.valueOf(i + 1) + "=" + String.valueOf(room.getAdults());
                            }
                            // Only child counts 1 to 4 add a childages entry; any other count adds
                            // nothing for that room.
                            switch (room.getChildren()) {
                                case 1:
                                    query += "&childages_" + String.valueOf(i + 1) + "=" + String.valueOf(room.getAge_child_1());
                                    break;
                                case 2:
                                    query += "&childages_" + String.valueOf(i + 1) + "=" + String.valueOf(room.getAge_child_1()) + "," + String.valueOf(room.getAge_child_2());
                                    break;
                                case 3:
                                    query += "&childages_" + String.valueOf(i + 1) + "=" + String.valueOf(room.getAge_child_1()) + "," + String.valueOf(room.getAge_child_2()) + "," + String.valueOf(room.getAge_child_3());
                                    break;
                                case 4:
                                    query += "&childages_" + String.valueOf(i + 1) + "=" + String.valueOf(room.getAge_child_1()) + "," + String.valueOf(room.getAge_child_2()) + "," + String.valueOf(room.getAge_child_3()) + "," + String.valueOf(room.getAge_child_4());
                                    break;
                            }
                        }
                        intent = new Intent(getApplicationContext(), SearchHotelActivity.class);
                        intent.putExtra("search_tag", query);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "Please select a destination", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Please add at least one room and adult", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llGuests:
                // The fragment is added over the screen rather than replacing it, and it goes on
                // the back stack so a back press removes it.
                away = true;
                bundle = new Bundle();
                bundle.putSerializable("rooms", roomsList);
                transaction = getSupportFragmentManager().beginTransaction();
                fragment = new GuestFragment();
                fragment.setArguments(bundle);
                transaction.add(R.id.fragmentLayout, fragment);
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();
                break;
            case R.id.llCurrency:
                drawerLayout.closeDrawer(GravityCompat.START);
                is_nav_open = false;
                away = true;
                bundle = new Bundle();
                // route tells SelectionFragment which list to show: 1 here for currency and 0 for
                // language. The drawer is closed first so the fragment appears over the main
                // screen.
                bundle.putInt("route", 1);
                transaction = getSupportFragmentManager().beginTransaction();
                fragment = new SelectionFragment();
                fragment.setArguments(bundle);
                transaction.add(R.id.fragmentLayout, fragment);
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();
                break;
            case R.id.llLanguage:
                drawerLayout.closeDrawer(GravityCompat.START);
                is_nav_open = false;
                away = true;
                bundle = new Bundle();
                bundle.putInt("route", 0);
                transaction = getSupportFragmentManager().beginTransaction();
                fragment = new SelectionFragment();
                fragment.setArguments(bundle);
                transaction.add(R.id.fragmentLayout, fragment);
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();
                break;
            case R.id.llNavMenu:
                drawerLayout.openDrawer(GravityCompat.START);
                is_nav_open = true;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open fragment is popped first, then an open drawer is closed, and only
        // then does the double-press exit apply.
        if (away) {
            super.onBackPressed();
            away = false;
        } else {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                if (doubleBackToExitPressedOnce) {
                    // This sends the user to the launcher without finishing the activity, so it
                    // stays in the back stack.
                    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                    homeIntent.addCategory(Intent.CATEGORY_HOME);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(homeIntent);
                } else {
                    doubleBackToExitPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);

                }
            }
        }
    }

    /**
     * Restarts the activity with its own intent and no transition animations, so onCreate runs
     * again and picks up a changed locale or settings.
     */
    public void refresh() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }
}
