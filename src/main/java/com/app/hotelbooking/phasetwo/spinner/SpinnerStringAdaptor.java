/*
 * Adapts a list of strings to a spinner and draws each item with the plain spinner layout. getView
 * inflates a row and sets its text from getItem. getItem indexes the list kept here, the same
 * object given to ArrayAdapter.
 */
package com.app.hotelbooking.phasetwo.spinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.hotelbooking.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerStringAdaptor extends ArrayAdapter {
    @SuppressLint("ResourceType")


    List<String> stringList = new ArrayList<>();
   /**
    * The list is stored as given, so getItem with a position outside the list throws
    * IndexOutOfBoundsException.
    */
   public SpinnerStringAdaptor(@NonNull Context context, int resource, List<String> stringList) {
        super(context, resource, stringList);
        this.stringList = stringList;
    }
    @Nullable
    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Inflated without attaching, since the spinner attaches the returned view; each call
        // builds a new row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_spinner, parent, false);
        AppCompatTextView textView = view.findViewById(R.id.spinner_state_text);
        // A cast failure or null item is printed and swallowed, leaving the inflated layout's own
        // text in the row.
        try {
            textView.setText(((String) getItem(position)).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }




}
