/*
 * Loads the hotel search results page into a WebView, building its URL from the destination key,
 * check-in and check-out values, language and currency stored in SessionManager, plus an optional
 * search_tag extra and an attribution label. Shimmer placeholders cover the page while it loads:
 * AppWebViewClients shows the list shimmer for results URLs or the details shimmer for hotel URLs
 * when such a page starts or is navigated to, and hides it when that page finishes. The page can
 * close this screen through the JavaScript object registered as handler, and the back key walks
 * WebView history before leaving the activity.
 */
package com.app.hotelbooking;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.hotelbooking.appconfig.AppConfig;
import com.app.hotelbooking.helperclass.SessionManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class SearchHotelActivity extends AppCompatActivity {
    private WebView webView;
    /**
     * Read from the session in onCreate; all three must be non-empty or no page is loaded.
     */
    private String entity_key, check_in, check_out;
    private String search_tag = "";
    /**
     * Shimmer covering the results list page, keyed to URLs containing /Hotels/Search?destination.
     */
    private RelativeLayout shimmerHome;
    /**
     * Shimmer covering a hotel details page, keyed to URLs containing /Hotel/Search.
     */
    private LinearLayout shimmerDetails;
    private ShimmerFrameLayout shimmerHomeHeader;
    private ShimmerFrameLayout shimmerHomeContainer;
    private ShimmerFrameLayout shimmerDetailsContainer;
    private SessionManager sessionManager;

    //Firebase
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hotel);
        // Getting Firebase instance
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        sessionManager = new SessionManager(getApplicationContext());
        shimmerHome = findViewById(R.id.shimmerHome);
        shimmerDetails = findViewById(R.id.shimmerDetails);
        shimmerHomeHeader = findViewById(R.id.shimmerHomeHeader);
        shimmerHomeContainer = findViewById(R.id.shimmerHomeContainer);
        shimmerDetailsContainer = findViewById(R.id.shimmerDetailsContainer);
        // All three animations start at once whatever their parents' visibility, and run until
        // onDestroy stops them.
        shimmerHomeHeader.startShimmerAnimation();
        shimmerHomeContainer.startShimmerAnimation();
        shimmerDetailsContainer.startShimmerAnimation();

        entity_key = sessionManager.getEntityKey();
        check_in = sessionManager.getStartDate();
        check_out = sessionManager.getEndDate();
        // Appended to the URL as is, right after the currency value, so it has to begin with & to
        // form its own query parameter.
        search_tag = getIntent().getStringExtra("search_tag");
        webView = findViewById(R.id.webView);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.clearView();
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        }
        webView.setVerticalScrollBarEnabled(false);
        //set automatic zooming
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        //	Plugins off
        webView.getSettings().setPluginState(WebSettings.PluginState.OFF);
        webView.setScrollbarFadingEnabled(false);
        //	Do not use the cache
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //	Default zoom
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Replaced further down by AppWebViewClients, which is the client that actually receives
        // the callbacks.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setInitialScale(1);
        // Exposes WebAppInterface to page scripts as window.handler; only its methods marked
        // @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(new WebAppInterface(SearchHotelActivity.this), "handler");
        webView.setWebViewClient(new AppWebViewClients());
        // Any empty value skips loading entirely and leaves only a toast.
        if (!entity_key.equals("") && !check_in.equals("") && !check_out.equals("")) {
            // Same scheme as the hidden label in ProfileActivity. Example: empty install date,
            // source facebook-ads and medium retarget give m1, then _f, then the first six
            // characters retarg, so m1_fretarg.
            String label = "m1";
            String utm_source = sessionManager.getUtmSource();
            String utm_medium = sessionManager.getUtmMedium();
            String installation_date = sessionManager.getUtmDate();
            String utm_gclid = sessionManager.getUtmGclid();
            // get utm_date in label
            if (installation_date.length() > 0) {
                label = label + "_" + installation_date;
            }
            // getting utm parameters for source and medium
            if (utm_source.length() > 0 && !utm_source.equals("(not%20set)")) {
                switch (utm_source) {
                    case "taboola-ads":
                        label = label + "_t";
                        if (utm_medium.length() > 0 && !utm_medium.equals("(not%20set)")) {
                            // The medium is capped at six characters, so cpc stays cpc but
                            // cpc_campaign becomes cpc_ca.
                            if (utm_medium.length() > 6) {
                                label = label + utm_medium.substring(0, 6);
                            } else {
                                label = label + utm_medium;
                            }
                        }
                        break;
                    case "google-ads":
                        label = label + "_g";
                        if (utm_medium.length() > 0 && !utm_medium.equals("(not%20set)")) {
                            if (utm_medium.length() > 6) {
                                label = label + utm_medium.substring(0, 6);
                            } else {
                                label = label + utm_medium;
                            }
                        }
                        break;
                    // A Play Store install is marked by _o alone; its medium is ignored.
                    case "google-play":
                        label = label + "_o";
                        break;
                    case "facebook-ads":
                        label = label + "_f";
                        if (utm_medium.length() > 0 && !utm_medium.equals("(not%20set)")) {
                            if (utm_medium.length() > 6) {
                                label = label + utm_medium.substring(0, 6);
                            } else {
                                label = label + utm_medium;
                            }
                        }
                        break;
                    case "bing-ads":
                        label = label + "_b";
                        if (utm_medium.length() > 0 && !utm_medium.equals("(not%20set)")) {
                            if (utm_medium.length() > 6) {
                                label = label + utm_medium.substring(0, 6);
                            } else {
                                label = label + utm_medium;
                            }
                        }
                        break;
                }
            } else if(utm_gclid.length() > 0 && !utm_gclid.equals("(not%20set)")) {
                label = label + "_g";
            }
            // Nothing is encoded here, so each stored value must already be URL-safe. The result
            // reads
            // URL_ROOT/Hotels/Search?destination=KEY&checkin=IN&checkout=OUT&languageCode=LANG&currencyCode=CUR,
            // then search_tag, then &Mobile=1&label=LABEL.
            String url = AppConfig.URL_ROOT + "/Hotels/Search?destination=" + entity_key + "&checkin=" +
                    check_in + "&checkout=" + check_out + "&languageCode=" + sessionManager.getLanguage() + "&currencyCode=" + sessionManager.getCurrency() + search_tag + "&Mobile=1" +
                    "&label="+label;
            webView.loadUrl(url);
            // The list shimmer is shown only when a URL was loaded. Only onPageFinished for a
            // matching URL hides it.
            shimmerHome.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages opened inside the WebView first and leaves the activity only
        // when its history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the animations started in onCreate once the screen is destroyed.
        shimmerHomeHeader.stopShimmerAnimation();
        shimmerHomeContainer.stopShimmerAnimation();
        shimmerDetailsContainer.stopShimmerAnimation();
    }

    /* Javascript Interface class */
    public class WebAppInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            // The context is stored when the interface is registered in onCreate.
            mContext = c;
        }

        /**
         * Close this screen when called from the web page
         */
        @JavascriptInterface
        public void handleCalender(String toast) {
            // The string passed from the page is ignored; any call simply ends this activity.
            finish();
        }
    }

    /* Webview Client class */
    public class AppWebViewClients extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The list pattern is tested first; /Hotels/Search does not contain /Hotel/Search, so
            // the two patterns pick different pages.
            if(url.contains("/Hotels/Search?destination")){
                shimmerHome.setVisibility(View.VISIBLE);
            }else if(url.contains("/Hotel/Search")){
                shimmerDetails.setVisibility(View.VISIBLE);
            }
            // Loads every link in this same WebView and returns true, so navigation never leaves
            // the app for a browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //hide loading image
            if(url.contains("/Hotels/Search?destination")){
                // Hides only the shimmer matching the finished URL; a URL matching neither pattern
                // leaves both shimmers as they were.
                shimmerHome.setVisibility(View.GONE);
            }else if(url.contains("/Hotel/Search")){
                shimmerDetails.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //show loading image
            if(url.contains("/Hotels/Search?destination")){
                // Also covers loads that never pass through shouldOverrideUrlLoading, such as the
                // first loadUrl in onCreate and goBack.
                shimmerHome.setVisibility(View.VISIBLE);
            }else if(url.contains("/Hotel/Search")){
                shimmerDetails.setVisibility(View.VISIBLE);
            }
        }
    }
}
