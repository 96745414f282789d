// Stands in for Google Places, which runs in a host program not present here.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Collections;
import java.util.List;

/**
 * A search field: a tap opens AutocompleteActivity; the place chosen fills the field and goes to
 * the listener, an error goes to its onError. The field carries the id the app's R gives the real
 * library's input (places_autocomplete_search_input).
 */
public class AutocompleteSupportFragment extends Fragment {
    private static final int REQUEST_PLACE = 0x504c;
    private List<Place.Field> fields = Collections.emptyList();
    private PlaceSelectionListener listener;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setId(com.cyteza.globalmls.R.id.places_autocomplete_search_input);
        input.setHint(android.R.string.search_go);
        input.setFocusable(false);
        input.setOnClickListener(v -> startActivityForResult(
                new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(v.getContext()), REQUEST_PLACE));
        // As in the library, the field sits inside the fragment's root, which a <fragment> tag gives its own id
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(input);
        return root;
    }

    public void setPlaceFields(List<Place.Field> fields) {
        this.fields = fields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        input.setText(text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PLACE || listener == null) return;
        if (resultCode == Activity.RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            input.setText(place.getAddress());
            listener.onPlaceSelected(place);
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            listener.onError(Autocomplete.getStatusFromIntent(data));
        }
    }
}
