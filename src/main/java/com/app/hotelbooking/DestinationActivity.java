/*
 * Lets the user pick a search destination, either from places the web service returns for the
 * typed text or from saved recent searches. Each edit calls search, which cancels the previous
 * request and then either shows the recent list (for empty text) or starts a new request whose
 * answer replaces the result list. Both lists report taps to onItemClick, which turns either row
 * type into the same select call. select writes the choice to SessionManager and DatabaseHelper,
 * sets the refresh flag and closes the screen. placesCall is the only request state shared between
 * typing and the network callbacks.
 */
package com.app.hotelbooking;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.adapters.RecentAdapter;
import com.app.hotelbooking.adapters.SearchResultAdapter;
import com.app.hotelbooking.helperclass.DatabaseHelper;
import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.listeners.OnRecyclerItemClick;
import com.app.hotelbooking.models.SavedSearch;
import com.app.hotelbooking.models.SearchResult;
import com.app.hotelbooking.models.SearchResultChild;
import com.app.hotelbooking.phasetwo.util.Pref;
import com.app.hotelbooking.phasetwo.webService.WebHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Destination picker: the place search answers as the user types, grouped by place type; with an
 * empty box the recent searches show, newest first. A pick becomes the search's destination and
 * the newest recent search.
 */
public class DestinationActivity extends AppCompatActivity implements OnRecyclerItemClick {

    private SessionManager sessionManager;
    private DatabaseHelper databaseHelper;
    private EditText etSearch;
    private TextView tvRecent;
    private RecyclerView rvRecent, rvSearch;
    /**
     * Holds the latest place request so the next edit can cancel it. It is null until the first
     * non-empty query.
     */
    private Call<List<SearchResultChild>> placesCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination);
        sessionManager = new SessionManager(getApplicationContext());
        databaseHelper = new DatabaseHelper(getApplicationContext());

        etSearch = findViewById(R.id.etSearch);
        tvRecent = findViewById(R.id.tvRecent);
        rvRecent = findViewById(R.id.rvRecent);
        rvSearch = findViewById(R.id.rvSearch);
        rvRecent.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        // Only afterTextChanged does anything; TextWatcher requires the other two methods.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, so the recent list shows
                // instead of a search.
                search(s.toString().trim());
            }
        });
        // The recent list is shown once at start. After that it comes back only when the query
        // becomes empty.
        showRecent();
    }

    private void showRecent() {
        List<SavedSearch> recent = databaseHelper.getSavedSearches();
        rvRecent.setAdapter(new RecentAdapter(recent, this, this));
        // With no recent searches, the heading hides while the empty list stays visible.
        tvRecent.setVisibility(recent.isEmpty() ? View.GONE : View.VISIBLE);
        rvRecent.setVisibility(View.VISIBLE);
        rvSearch.setVisibility(View.GONE);
    }

    /**
     * The cancel runs before the empty check, so clearing the box also stops a request in flight
     * and its late answer cannot replace the recent list.
     */
    private void search(final String query) {
        if (placesCall != null) placesCall.cancel();
        if (query.isEmpty()) {
            showRecent();
            return;
        }
        placesCall = new WebHandler().getPlaces(query);
        placesCall.enqueue(new Callback<List<SearchResultChild>>() {
            @Override
            public void onResponse(Call<List<SearchResultChild>> call, Response<List<SearchResultChild>> response) {
                // The answer to a cancelled call is dropped, so only the newest query's result is
                // shown.
                if (call.isCanceled()) return;
                // A null body, which Retrofit gives for a non-2xx answer, is shown as an empty
                // result list.
                List<SearchResultChild> places = response.body() != null ? response.body() : new ArrayList<>();
                tvRecent.setVisibility(View.GONE);
                rvRecent.setVisibility(View.GONE);
                rvSearch.setVisibility(View.VISIBLE);
                rvSearch.setAdapter(new SearchResultAdapter(groupByType(places), DestinationActivity.this, DestinationActivity.this));
            }

            @Override
            public void onFailure(Call<List<SearchResultChild>> call, Throwable t) {
                // On failure the screen stays as it was, and the user sees no message.
                t.printStackTrace();
            }
        });
    }

    /** One group per place type, in the order the answer gives them. */
    private static List<SearchResult> groupByType(List<SearchResultChild> places) {
        // LinkedHashMap keeps groups in the order their type first appears. For example, rows with
        // types A, B, A give group A with two rows, then group B.
        Map<String, List<SearchResultChild>> groups = new LinkedHashMap<>();
        for (SearchResultChild place : places) {
            // The key "p" may be missing; the row joins the parents, so give it an empty list.
            if (place.getP() == null) place.setP(new ArrayList<>());
            // The type from getTn() is the group key. A null type forms its own group, because
            // LinkedHashMap accepts a null key.
            if (!groups.containsKey(place.getTn())) groups.put(place.getTn(), new ArrayList<>());
            groups.get(place.getTn()).add(place);
        }
        List<SearchResult> results = new ArrayList<>();
        for (Map.Entry<String, List<SearchResultChild>> group : groups.entrySet()) {
            results.add(new SearchResult(group.getKey(), group.getValue()));
        }
        return results;
    }

    @Override
    public void onItemClick(Object item) {
        // Result rows and recent rows arrive as different types; any other item is ignored.
        if (item instanceof SearchResultChild) {
            SearchResultChild place = (SearchResultChild) item;
            // The Settings tab reads the country code (the miles switch shows for "US").
            Pref.setPref("country_code", place.getCc());
            // The subtitle is the parent list joined with ", ". For example, ["Paris", "France"]
            // becomes "Paris, France".
            select(place.getK(), place.getN(), TextUtils.join(", ", place.getP()), place.getH());
        } else if (item instanceof SavedSearch) {
            SavedSearch recent = (SavedSearch) item;
            select(recent.getEntityKey(), recent.getTitle(), recent.getSubTitle(), recent.getHotels());
        }
    }

    /**
     * Everything is written before finish, so the session key, the recent entry and the refresh
     * flag are already in place when the previous screen resumes.
     */
    private void select(String key, String name, String subTitle, String hotels) {
        sessionManager.setEntityKey(key);
        sessionManager.setEntityName(name);
        // Deleting first keeps one entry per place, now the newest.
        databaseHelper.deleteRecent(key);
        databaseHelper.insertRecent(name, subTitle, hotels, key);
        sessionManager.setRefresh(true);
        // RESULT_OK is set only here. Leaving through ivBack or the back key finishes the screen
        // without it.
        setResult(RESULT_OK);
        finish();
    }
}
