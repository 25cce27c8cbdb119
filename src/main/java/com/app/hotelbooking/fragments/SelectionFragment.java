/*
 * Shows a searchable list for picking either the app language (route 0) or the currency (route 1),
 * chosen by the "route" argument. onCreateView reads a bundled JSON asset into selectionItems,
 * copies it into selectionItemsFilter, and hands that second list to SelectionAdapter, so every
 * later change is made in place on it and followed by notifyDataSetChanged. Typing in the search
 * box rebuilds the filtered list from the full one. A tap stores the choice through SessionManager
 * and logs it; a language choice then relaunches the host activity, while a currency choice goes
 * back to the previous screen.
 */
package com.app.hotelbooking.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.MainActivity;
import com.app.hotelbooking.R;
import com.app.hotelbooking.adapters.SelectionAdapter;
import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.listeners.OnRecyclerItemClick;
import com.app.hotelbooking.models.SelectionItem;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectionFragment extends Fragment {
    private MixpanelAPI mixpanel;
    private DashboardActivity homeActivity;
    private RecyclerView rvSelection;
    private TextView tvTitle;
    private EditText etSearch;
    private SelectionAdapter selectionAdapter;
    /**
     * Full list as parsed from the asset; searches read from it and never change it.
     */
    private final List<SelectionItem> selectionItems = new ArrayList<>();
    /**
     * The list the adapter displays; it is the same object the adapter was built with, so it must
     * be cleared and refilled in place, never replaced.
     */
    private final List<SelectionItem> selectionItemsFilter = new ArrayList<>();
    private SessionManager sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selection, container, false);

        // The host is a DashboardActivity on the current screens; any other host leaves
        // homeActivity null.
        homeActivity = getActivity() instanceof DashboardActivity ? (DashboardActivity) getActivity() : null;
        mixpanel = MixpanelAPI.getInstance(requireActivity(), "YOUR_MIXPANEL_TOKEN");
        try {
            // Hides the host's bottom view while this screen is open; any exception here is only
            // printed so the rest of the view still gets built.
            if (homeActivity != null) {
                homeActivity.hideBottomView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTitle = view.findViewById(R.id.tvTitle);
        etSearch = view.findViewById(R.id.etSearch);
        // getArguments() must not be null; a missing "route" key reads as 0, the language list,
        // and any value other than 0 or 1 leaves the title and hint as laid out and loads no list.
        int route = getArguments().getInt("route");
        if (route == 0) {
            tvTitle.setText(getActivity().getResources().getString(R.string.region));
            etSearch.setHint(getString(R.string.search_region));
        } else if (route == 1) {
            tvTitle.setText(getActivity().getResources().getString(R.string.currency));
            etSearch.setHint(getString(R.string.search_currency));
        }
        rvSelection = view.findViewById(R.id.rvSelection);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The route is captured by the click listener, so one tap handler serves both lists and
        // branches on the same value used to load them.
        selectionAdapter = new SelectionAdapter(selectionItemsFilter, getActivity(), route, new OnRecyclerItemClick() {
            @Override
            public void onItemClick(Object clickedObject) {
                if (clickedObject instanceof SelectionItem) {
                    if (route == 0) {
                        // The tag holds the language code and the title the display name, as
                        // filled in by getLanguages.
                        sessionManager.setLanguage(((SelectionItem) clickedObject).getTag());
                        sessionManager.setDisplayLanguage(((SelectionItem) clickedObject).getTitle());
                        MainActivity.setLocale(getActivity(), ((SelectionItem) clickedObject).getTag());
                        MainActivity.hideKeyboard(getActivity());
                        Toast.makeText(getActivity(), ((SelectionItem) clickedObject).getTitle() + " " + getActivity().getResources().getString(R.string.selected), Toast.LENGTH_SHORT).show();
                        // Both analytics calls share one try, so an exception from either is
                        // printed and the refresh below still runs.
                        try {
                            homeActivity.analytics().logAnalytics("Changed_language_to_" + ((SelectionItem) clickedObject).getTag());
                            JSONObject eventProperties = new JSONObject();
                            eventProperties.put("Language", ((SelectionItem) clickedObject).getTitle());
                            mixpanel.track("Selected Language", eventProperties);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Relaunches the host activity once the new language has been stored and
                        // applied.
                        refresh();
                    } else if (route == 1) {
                        try {
                            JSONObject eventProperties = new JSONObject();
                            eventProperties.put("Currency", ((SelectionItem) clickedObject).getTitle());
                            mixpanel.track("Selected Currency", eventProperties);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Saves the currency abbreviation, which getCurrencies put in the tag.
                        sessionManager.setCurrency(((SelectionItem) clickedObject).getTag());
                        MainActivity.hideKeyboard(getActivity());
                        Toast.makeText(getActivity(), ((SelectionItem) clickedObject).getTitle() + " " + getActivity().getResources().getString(R.string.selected), Toast.LENGTH_SHORT).show();
                        // Currency selection returns to the previous screen; only the language
                        // branch relaunches the activity.
                        getActivity().onBackPressed();
                    }
                }
            }
        });
        rvSelection.setLayoutManager(linearLayoutManager);
        rvSelection.setAdapter(selectionAdapter);

        // Focuses the search box and forces the soft keyboard open; the back button and both tap
        // branches hide it again.
        etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Filters on every keystroke using the whole current text, not just the changed range.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //filter list when search
                searchSelection(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Loaded after the adapter exists, since each loader calls notifyDataSetChanged on
        // selectionAdapter.
        if (route == 0) {
            getLanguages();
        } else if (route == 1) {
            getCurrencies();
        }

        ImageView ivBack = view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops this screen, then hides the keyboard that was forced open when the view was
                // created.
                getActivity().onBackPressed();
                MainActivity.hideKeyboard(getActivity());
            }
        });

        return view;
    }

    /**
     * Restarts the host activity with the intent that launched it, turning off transitions around
     * both the finish and the start so the relaunch shows no animation. The fragment must still be
     * attached, since every step goes through getActivity().
     */
    public void refresh() {
        Intent intent = getActivity().getIntent();
        getActivity().overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Same loading steps as getLanguages, but from countries.json with "name" as the title and
     * "alpha-3" as the tag.
     */
    private void getCountries() {
        selectionItems.clear();
        selectionItemsFilter.clear();

        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("countries.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

            try {
                JSONArray m_jArry = new JSONArray(json);

                for (int i = 0; m_jArry.length() > i; i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);

                    String title = jo_inside.getString("name");
                    String tag = jo_inside.getString("alpha-3");

                    SelectionItem selectionItem = new SelectionItem(title, tag);

                    selectionItems.add(selectionItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException ex) {
            ex.printStackTrace();

        }

        selectionItemsFilter.addAll(selectionItems);
        selectionAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds both lists from languages.json, each array element giving the title "language" and
     * the tag "language_code". The whole asset is read into one buffer sized by available(). A
     * missing key or a bad element stops the loop with a printed JSONException but keeps the items
     * before it; for example, a bad third element leaves two items. An IOException leaves both
     * lists empty. In every case the filtered list is reset to the full list and the adapter is
     * refreshed.
     */
    private void getLanguages() {
        selectionItems.clear();
        selectionItemsFilter.clear();

        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("languages.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

            try {
                JSONArray m_jArry = new JSONArray(json);

                for (int i = 0; m_jArry.length() > i; i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);

                    String title = jo_inside.getString("language");
                    String tag = jo_inside.getString("language_code");

                    SelectionItem selectionItem = new SelectionItem(title, tag);

                    selectionItems.add(selectionItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException ex) {
            ex.printStackTrace();

        }

        selectionItemsFilter.addAll(selectionItems);
        selectionAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as getLanguages for currency.json, using "currency" as the title and
     * "abbreviation" as the tag; failures are printed and any items read so far are kept.
     */
    private void getCurrencies() {
        selectionItems.clear();
        selectionItemsFilter.clear();

        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("currency.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

            try {
                JSONArray m_jArry = new JSONArray(json);

                for (int i = 0; m_jArry.length() > i; i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);

                    String title = jo_inside.getString("currency");
                    String tag = jo_inside.getString("abbreviation");

                    SelectionItem selectionItem = new SelectionItem(title, tag);

                    selectionItems.add(selectionItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException ex) {
            ex.printStackTrace();

        }

        selectionItemsFilter.addAll(selectionItems);
        selectionAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the displayed list from the full list on every call; empty text restores every
     * item.
     */
    private void searchSelection(String search) {
        selectionItemsFilter.clear();

        if (search.length() == 0) {
            selectionItemsFilter.addAll(selectionItems);
        } else {
            // case-insensitive prefix match on title or tag; the search text is matched literally
            String quoted = Pattern.quote(search);
            for (SelectionItem model : selectionItems) {
                // matches() needs the whole string to match, so the trailing .* makes this a
                // case-insensitive prefix test, and Pattern.quote keeps characters such as "."
                // literal; e.g. "eu" matches the title "Euro" or the tag "EUR" but not "New Euro".
                if (model.getTitle().matches("(?i)(" + quoted + ").*")) {
                    selectionItemsFilter.add(model);
                } else if (model.getTag().matches("(?i)(" + quoted + ").*")) {
                    // Reached only when the title did not match, so an item is added at most once
                    // even when both the title and the tag match.
                    selectionItemsFilter.add(model);
                }
            }
        }
        selectionAdapter.notifyDataSetChanged();
    }
}
