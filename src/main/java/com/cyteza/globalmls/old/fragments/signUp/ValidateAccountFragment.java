/*
 * Shows a message built around the user's email, with a button that asks the host to launch an
 * email app. newInstance serialises a UserWrapper into a string argument, onCreate turns it back
 * into an object, and setUpView puts its email into the message and wires the button. The host
 * must implement OnValidateAccountFragmentListener, which onAttach checks and onDetach clears.
 */
package com.cyteza.globalmls.old.fragments.signUp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.model.UserWrapper;

public class ValidateAccountFragment extends Fragment {
	/**
	 * Set only when arguments exist; setUpView reads its email with no null check, so the fragment
	 * must be created through newInstance.
	 */
	private UserWrapper userWrapper;
	private OnValidateAccountFragmentListener mListener;

	public ValidateAccountFragment() {
	}

	public static ValidateAccountFragment newInstance(UserWrapper userWrapper) {
		ValidateAccountFragment fragment = new ValidateAccountFragment();
		Bundle args = new Bundle();
		// Stored as a string so the user fits in the Bundle and is restored when the fragment is
		// recreated.
		args.putString("AgentObject", Utl_HttpClient.getString(userWrapper));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			userWrapper = (UserWrapper) Utl_HttpClient.getObject(getArguments().getString("AgentObject"),
					UserWrapper.class);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_validate_account, container, false);
		setUpView(view);
		return view;
	}

	private void setUpView(View view) {
		// The email is substituted into the resource text; when it is the last word, the bold span
		// below covers it, leading space included. A text with no space gives a start of -1, which
		// setSpan rejects.
		String spanTxt = String.format(getString(R.string.message_validate_account), userWrapper.getEmail());
		SpannableString spanTxtSpannable = new SpannableString(spanTxt);
		// bold from the last space to the end of the message
		spanTxtSpannable.setSpan(new StyleSpan(Typeface.BOLD), spanTxt.lastIndexOf(" "), spanTxt.length(),
				0);
		TextView tvValidateAccount = (TextView) view.findViewById(R.id.ValidateAccount_tvMessage);
		tvValidateAccount.setText(spanTxtSpannable);
		tvValidateAccount.setMovementMethod(LinkMovementMethod.getInstance());
		tvValidateAccount.setHighlightColor(Color.TRANSPARENT);

		view.findViewById(R.id.ValidateAccount_btnLaunchApp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onLaunchEmailApp();
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host without the listener fails at attach time rather than on the first button tap.
		if (context instanceof OnValidateAccountFragmentListener) {
			mListener = (OnValidateAccountFragmentListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnValidateAccountFragmentListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	public interface OnValidateAccountFragmentListener {
		public void onLaunchEmailApp();
	}
}
