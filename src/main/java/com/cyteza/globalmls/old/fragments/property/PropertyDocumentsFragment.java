package com.cyteza.globalmls.old.fragments.property;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.core.interfaces.ChangeFragmentListener;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.presenters.property.PropertyDocumentsPresenter;

import java.io.File;
import java.util.ArrayList;

/**
 * Documents tab of the old property editor: the draft's documents, the types still missing, and
 * adding a picked file as the chosen type. Opening a document may need the write permission, which
 * the host (a ChangeFragmentListener) asks for; PropertyPagerAdapter calls onWritePermissionGranted.
 */
public class PropertyDocumentsFragment extends Fragment implements Property.ViewPropertyDocuments {
    static final int RC_PICK_DOCUMENT = 0x15;

    private Property.PresenterPropertyDocuments presenter;
    private RecyclerView rvDocuments;
    private View vEmptyList, progressView;
    private TextView tvProgress;
    private Spinner spDocumentType;
    private MultimediaWrapper documentToOpen;

    public static Fragment newInstance(Bundle extras) {
        Fragment fragment = new PropertyDocumentsFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_documents, container, false);
        setUpView(view);
        setUpController();
        return view;
    }

    @Override
    public void setUpView(View view) {
        rvDocuments = view.findViewById(R.id.PropertyDocuments_rvDocuments);
        vEmptyList = view.findViewById(R.id.PropertyDocuments_tvEmptyList);
        progressView = view.findViewById(R.id.PropertyDocuments_progress);
        tvProgress = view.findViewById(R.id.PropertyDocuments_tvProgress);
        spDocumentType = view.findViewById(R.id.PropertyDocuments_spDocumentType);
        rvDocuments.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.findViewById(R.id.PropertyDocuments_fabAddDocument).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), RC_PICK_DOCUMENT));
    }

    @Override
    public void setUpController() {
        presenter = new PropertyDocumentsPresenter(this);
        presenter.loadContentFromDB();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Object type = spDocumentType.getSelectedItem();
        if (requestCode != RC_PICK_DOCUMENT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null || type == null)
            return;
        for (FileTypeEnum fileType : FileTypeEnum.values()) {
            if (fileType.getDescription(getContext()).equals(type)) {
                MultimediaWrapper document = new MultimediaWrapper();
                // The upload reads a file path: the picked content as a file, as the 360 photos tab keeps it.
                File picked = com.isseiaoki.simplecropview.util.Utils.getFileFromUri(getContext(), data.getData());
                if (picked == null) return;
                document.setUrl(picked.getAbsolutePath());
                document.setFileType(fileType.ordinal());
                presenter.addMultimedia(document);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.closeDB();
    }

    /** Each document is stored in the draft when it is added, so finishing has nothing left to write. */
    public void finishMultimedia(boolean save) {
    }

    public void onWritePermissionGranted() {
        if (documentToOpen != null) presenter.openDocument(documentToOpen);
        documentToOpen = null;
    }

    @Override
    public void requestWritePermission(MultimediaWrapper multimediaWrapper) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            presenter.openDocument(multimediaWrapper);
        } else {
            documentToOpen = multimediaWrapper;
            ((ChangeFragmentListener) requireActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        rvDocuments.setAdapter(adapter);
    }

    @Override
    public void shouldShowEmptyListMessage(boolean show) {
        vEmptyList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void showProgress(boolean show, int messageID) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        tvProgress.setText(messageID != 0 ? getString(messageID) : "");
    }

    @Override
    public void updateDocumentNotCreated(ArrayList<String> types) {
        spDocumentType.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, types));
        spDocumentType.setVisibility(types.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
