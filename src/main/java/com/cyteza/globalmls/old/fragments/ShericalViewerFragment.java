/*
 * Holds one Multimedia item, passed to the fragment as JSON under MULTIMEDIA_KEY. The factory
 * serializes the item, onCreate parses it back, and onCreateView inflates the
 * fragment_sherical_viewer layout.
 */
package com.cyteza.globalmls.old.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Constants;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.Multimedia;

public class ShericalViewerFragment extends Fragment {
    private Multimedia multimedia;

    public static ShericalViewerFragment newInstance(Multimedia param1) {
        ShericalViewerFragment fragment = new ShericalViewerFragment();
        Bundle args = new Bundle();
        try {
            // A serialization failure is swallowed, so the bundle simply lacks the key.
            args.putString(Constants.MULTIMEDIA_KEY, param1.toPrettyString());
        }catch (Exception e){

        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            String multimediaJsonString = getArguments().getString(Constants.MULTIMEDIA_KEY);
            JsonFactory jsonFactory = new AndroidJsonFactory();
            try {
                // Any exception here, including one caused by a missing key, is swallowed and
                // leaves multimedia null.
                multimedia = jsonFactory.fromString(multimediaJsonString,Multimedia.class);
            }catch (Exception e){
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sherical_viewer, container, false);
    }
}
