/*
 * Offers three payment choices as buttons and reports each one to the host as an integer code
 * through OnPayWayFragmentListener. The account type and gift flag arrive as arguments from
 * newInstance, and together they decide whether the subscription button gets the redeem label. The
 * host must implement the listener and must also be a WelcomeActivity, because setupView casts to
 * it to show the action bar.
 */
package com.cyteza.globalmls.old.fragments.welcome;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.activities.WelcomeActivity;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnPayWayFragmentListener} interface
 * to handle interaction events.
 * Use the {@link PayWayFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PayWayFragment extends Fragment implements View.OnClickListener {
	/**
	 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
	 */
	private static String AccountType = "accountType";
	private static String AmpiGift = "ampiGift";

	/**
	 * Keeps the value 1 only when the fragment has no arguments; otherwise onCreate overwrites it.
	 */
	private int accountType = 1;
	private boolean ampiGift;
	private OnPayWayFragmentListener mListener;
	private Button btnPayPalIndividualSuscription, btnPayPalIndividualPackage, btnPaylater;
	private int paypalOption;

	public PayWayFragment() {
		// Required empty public constructor
	}

	public static PayWayFragment newInstance(int accountType, boolean ampiGift) {
		PayWayFragment fragment = new PayWayFragment();
		Bundle args = new Bundle();
		args.putInt(AccountType, accountType);
		args.putBoolean(AmpiGift, ampiGift);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// getInt returns 0 if the key is absent, and 0 matches neither account type that
			// triggers the relabel.
			accountType = getArguments().getInt(AccountType);
			ampiGift = getArguments().getBoolean(AmpiGift);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pay_way, container, false);
		setupView(view);
		return view;
	}

	/**
	 * Shows the host's action bar again, which WelcomeFragment hides. Any host other than
	 * WelcomeActivity makes the cast throw ClassCastException.
	 */
	private void setupView(View view) {
		((WelcomeActivity) getActivity()).getSupportActionBar().show();
		getActivity().setTitle(R.string.title_payway_fragment);

		btnPayPalIndividualSuscription = (Button) view.findViewById(R.id.PayWayFragment_btnPayPalSuscription);
		btnPayPalIndividualPackage = (Button) view.findViewById(R.id.PayWayFragment_btnPayPalPackage);
		btnPaylater = (Button) view.findViewById(R.id.PayWayFragment_btnPayLater);

		// Example: accountType 2 with ampiGift true shows the redeem label; accountType 3, or type
		// 1 or 2 without the gift, keeps the layout's label. The code sent on click is 1 in every
		// case.
		if((accountType == 1
				|| accountType == 2)
				&& ampiGift){
			btnPayPalIndividualSuscription.setText(R.string.apply_redeem);
		}

		btnPayPalIndividualSuscription.setOnClickListener(this);
		btnPayPalIndividualPackage.setOnClickListener(this);
		btnPaylater.setOnClickListener(this);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnPayWayFragmentListener) {
			mListener = (OnPayWayFragmentListener) context;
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

	@Override
	public void onClick(View v) {
		// The codes are the only link between these buttons and the host's logic, so changing one
		// here must be matched in the host's onPayWaySelect.
		switch (v.getId()) {
            case R.id.PayWayFragment_btnPayLater:
                mListener.onPayWaySelect(7);
                break;
            case R.id.PayWayFragment_btnPayPalPackage:
                mListener.onPayWaySelect(3);
                break;
            case R.id.PayWayFragment_btnPayPalSuscription:
                mListener.onPayWaySelect(1);
                break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode==1001 && permissions.length > 0 && grantResults.length > 0){
			switch (permissions[0]) {
				case Manifest.permission.WRITE_EXTERNAL_STORAGE:
					if(grantResults[0]==PackageManager.PERMISSION_GRANTED){
						mListener.onPayWaySelect(paypalOption);
					}
					break;
				default:
					break;
			}
		}
	}

	public interface OnPayWayFragmentListener {
		void onPayWaySelect(int suscriptionPaywayValue);
	}
}
