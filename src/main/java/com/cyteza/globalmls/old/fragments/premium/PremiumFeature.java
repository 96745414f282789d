/*
 * Shows one page of the premium-features sequence, chosen by a page number passed in the
 * arguments. setUpView binds the views during onCreateView. updateUI then runs in onViewCreated,
 * once the views exist, and picks the image and text for the page.
 */
package com.cyteza.globalmls.old.fragments.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.GlideApp;

public class PremiumFeature extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    /**
     * Pages 1 to 4 map to their own image and text; any other value falls back to feature one.
     */
    private int page;
    private TextView tvPage;
    private TextView tvFeature;
    private ImageView ivFeatureImage;

    public static PremiumFeature newInstance(int param) {
        PremiumFeature fragment = new PremiumFeature();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page = getArguments().getInt(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium_feature, container, false);
        setUpView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateUI();
    }

    private void updateUI() {
        // These defaults cover out-of-range pages: page 0 or 5 shows feature one's image and text,
        // while the counter still reads "0" or "5".
        int featureDrawable = R.drawable.premium_f1;
        int featureString = R.string.premium_feature_one;
        switch (page) {
            case 1:
                featureDrawable = R.drawable.premium_f1;
                featureString = R.string.premium_feature_one;
                break;
            case 2:
                featureDrawable = R.drawable.premium_f2;
                featureString = R.string.premium_feature_two;
                break;
            case 3:
                featureDrawable = R.drawable.premium_f3;
                featureString = R.string.premium_feature_three;
                break;
            case 4:
                featureDrawable = R.drawable.premium_f4;
                featureString = R.string.premium_feature_four;
                break;
        }
        // Glide is tied to this fragment, so the load follows the fragment's lifecycle.
        GlideApp.with(this).load(featureDrawable).into(ivFeatureImage);
        tvFeature.setText(featureString);
        // String.valueOf is needed because setText(int) would treat the page number as a string
        // resource id.
        tvPage.setText(String.valueOf(page));
    }

    private void setUpView(View view) {
        ivFeatureImage = view.findViewById(R.id.PremiumFragment_ivImageFeature);
        tvPage = view.findViewById(R.id.PremiumFragment_tvPageNumber);
        tvFeature = view.findViewById(R.id.PremiumFragment_tvFeature);

    }
}
