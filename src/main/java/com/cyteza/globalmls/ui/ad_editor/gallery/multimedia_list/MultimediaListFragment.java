/*
 * Fragment that holds a RecyclerView and an empty-list message for one PFileTypeEnum, leaving
 * their content to the host activity. The type travels in the arguments as an enum ordinal. Once
 * the views are inflated, the fragment reports that type to the host through
 * MultimediaListListener and exposes setAdapter and showEmptyListMessage for filling the list and
 * toggling the message.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery.multimedia_list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.ui.base.BaseFragment;
import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.utils.Logger;

public class MultimediaListFragment extends BaseFragment implements MvpView {

    /**
     * Declaracion Constantes
     */
    private static final String ARG_PARAM1 = "pFileType";

    /**
     * Declaracion Views
     */
    private RecyclerView rvList;
    private View tvEmptyList;

    /**
     * Declaracion Variables
     */
    private PFileTypeEnum mPFileTypeEnum;
    private MultimediaListListener mListener;

    public interface MultimediaListListener {
        void onFragmentAttached(PFileTypeEnum pFileType);
    }

    public MultimediaListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param pFileType
     * @return A new instance of fragment MultimediaListFragment.
     */
    public static MultimediaListFragment newInstance(PFileTypeEnum pFileType) {
        MultimediaListFragment fragment = new MultimediaListFragment();
        Bundle args = new Bundle();
        // The enum is stored by ordinal, so decoding depends on PFileTypeEnum keeping the same
        // constant order.
        args.putInt(ARG_PARAM1, pFileType.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the file type stays null.
        if (getArguments() != null) {
            int param1 = getArguments().getInt(ARG_PARAM1);
            mPFileTypeEnum = PFileTypeEnum.values()[param1];
        }
    }

    @Override
    protected void setUp(View view) {
        rvList = view.findViewById(R.id.MultimediaListFragment_rvMultimediaList);
        tvEmptyList = view.findViewById(R.id.MultimediaListFragment_tvEmptyList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity is expected to implement MultimediaListListener; if the cast fails
            // the error is only logged and mListener is not set.
            mListener = (MultimediaListListener) getActivity();
        } catch (Exception e) {
            Logger.e("MapFragment", "Must implement MapFragmentListener on Activity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_multimedia_list, container, false);

        // Views must be found before the callback below, because the host may call setAdapter or
        // showEmptyListMessage from it, and those dereference rvList and tvEmptyList.
        setUp(view);

        // Runs on every view creation, so the host hears about this fragment's type again whenever
        // the view is rebuilt.
        mListener.onFragmentAttached(mPFileTypeEnum);

        return view;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        rvList.setAdapter(adapter);
    }

    public void showEmptyListMessage(boolean visibility) {
        tvEmptyList.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public PFileTypeEnum getMultimediaFile() {
        return mPFileTypeEnum;
    }
}
