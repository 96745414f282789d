/*
 * Shows a welcome screen with the user's name, profile image and company image, plus a button that
 * tells the host to close it. The UserWrapper travels as a string argument from newInstance to
 * onCreate, which substitutes an empty UserWrapper when none is recovered so that setUpView can
 * read its fields. Each image is loaded through GlideApp from the user's thumbnail URL, or from a
 * bundled drawable when that value is empty or not a valid URL. The host must be a WelcomeActivity
 * that implements OnWelcomeFragmentListener, and its action bar is hidden here.
 */
package com.cyteza.globalmls.old.fragments.welcome;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.activities.WelcomeActivity;
import com.cyteza.globalmls.old.core.GlideApp;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.model.UserWrapper;

public class WelcomeFragment extends Fragment {

    /**
     * Assigned in onAttach and cleared in onDetach; only the start button uses it.
     */
    private OnWelcomeFragmentListener mListener;
    private UserWrapper userWrapper;
    private ImageView ivProfileImage;
    private ImageView ivCompanyImage;
    private TextView tvAgentName;
    private Button btnStartnow;

    public WelcomeFragment() {
        // Required empty public constructor
    }

    public static WelcomeFragment newInstance(UserWrapper userWrapper) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle args = new Bundle();
        // Serialised with Utl_HttpClient.getString; onCreate reads it back with getObject under
        // the same key.
        args.putString("AgentObject", Utl_HttpClient.getString(userWrapper));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userWrapper = (UserWrapper) Utl_HttpClient.getObject(
                    getArguments().getString("AgentObject"),
                    UserWrapper.class);
        }
        // Covers both a missing argument and a null result from getObject, so setUpView always has
        // an object to read from.
        if(userWrapper==null){
            userWrapper = new UserWrapper();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_welcome, container, false);
        setUpView(view);
        return view;
    }

    /**
     * Hides the host's action bar, which PayWayFragment shows again; the cast requires a
     * WelcomeActivity host.
     */
    private void setUpView(View view) {
        ((WelcomeActivity) getActivity()).getSupportActionBar().hide();

        ivProfileImage = (ImageView) view.findViewById(R.id.WelcomeFragment_ivProfileImage);
        ivCompanyImage = (ImageView) view.findViewById(R.id.WelcomeFragment_ivCompanyImage);
        tvAgentName = (TextView) view.findViewById(R.id.WelcomeFragment_tvAgentName);
        btnStartnow = (Button) view.findViewById(R.id.WelcomeFragment_btnStartNow);

        tvAgentName.setText(String.format("%s %s",userWrapper.getName(), userWrapper.getLastName()));
        // isValidUrl requires a recognised scheme, so a bare path such as images/p.jpg falls back
        // to the foto_perfil drawable, just as an empty value does.
        if(TextUtils.isEmpty(userWrapper.getProfileImageThumbnail())
                || !URLUtil.isValidUrl(userWrapper.getProfileImageThumbnail())){
            GlideApp.with(this)
                    .asBitmap()
                    .load(R.drawable.foto_perfil)
                    .into(ivProfileImage);
        }

        else{
            GlideApp.with(this)
                    .asBitmap()
                    .load(userWrapper.getProfileImageThumbnail())
                    .into(ivProfileImage);
        }

        // Same rule for the company image, with logo_empresa as the fallback.
        if(TextUtils.isEmpty(userWrapper.getCompanyImageThumbnail())
                || !URLUtil.isValidUrl(userWrapper.getCompanyImageThumbnail())){
            GlideApp.with(this)
                    .asBitmap()
                    .load(R.drawable.logo_empresa)
                    .into(ivCompanyImage);
        }
        else{
            GlideApp.with(this)
                    .asBitmap()
                    .load(userWrapper.getCompanyImageThumbnail())
                    .into(ivCompanyImage);
        }

        btnStartnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host does the closing; the fragment does not remove itself.
                mListener.onCloseWelcomeFragment();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener fails at attach time instead of when the start button is
        // tapped.
        if (context instanceof OnWelcomeFragmentListener) {
            mListener = (OnWelcomeFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnWelcomeFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnWelcomeFragmentListener {
        void onCloseWelcomeFragment();
    }
}
