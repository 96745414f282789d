/*
 * Shows a searchable currency list in a non-cancelable alert dialog and reports the picked
 * currency to the hosting activity. onCreate builds the presenter and hands it the activity as a
 * CurrencySearchListener. onCreateDialog inflates the layout, binds the views in setUp and then
 * attaches the presenter, which installs the adapter on the list. Each edit of the search field
 * reaches afterTextChanged, which passes the whole text to the presenter's filter. onDestroy
 * releases the view fields and detaches the presenter.
 */
package com.cyteza.globalmls.ui.dialog.currency;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseDialog;

public class CurrencySearchDialog extends BaseDialog<CurrencySelectorDialogMvpPresenter> implements CurrencySelectorDialogMvpView {
    /**
     * The same tag is passed to show and to the base dismissDialog(String).
     */
    private static final String TAG = "CurrencySearchDialog";
    private EditText etSearch;
    private RecyclerView rvList;

    public CurrencySearchDialog() {
    }

    public static CurrencySearchDialog getInstance() {
        return new CurrencySearchDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CurrencySelectorDialogPresenter<>();
        try {
            // The hosting activity must implement CurrencySearchListener; a failed cast is
            // rethrown as a new ClassCastException with a message naming that interface.
            presenter.setListener((CurrencySearchListener) getActivity());
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement CurrencySearchListener Callback interface");
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.fragment_currency_selector_dialog, null);

        // setUp must run before onAttach, because the presenter's onAttach calls setAdapter, which
        // needs rvList to be found already.
        setUp(v);
        presenter.onAttach(this);

        builder.setView(v)
                .setTitle(R.string.title_dialog_currency_selector)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The keyboard is hidden while etSearch still has a window token, before
                        // the dialog goes away.
                        hideKeyboard();
                        CurrencySearchDialog.this.dismiss();
                    }
                });
        return builder.create();
    }


    @Override
    public void onDestroy() {
        etSearch = null;
        rvList = null;
        // The views are dropped and the presenter detached before super.onDestroy; presenter is
        // null afterwards, so no presenter call may follow.
        presenter.onDetach();
        presenter = null;
        super.onDestroy();
    }

    @Override
    protected void setUp(View view) {
        etSearch = view.findViewById(R.id.CurrencySelector_etSearch);
        rvList = view.findViewById(R.id.CurrencySelector_rvList);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(rvList.getContext(), DividerItemDecoration.VERTICAL);
        rvList.addItemDecoration(itemDecoration);
        rvList.setHasFixedSize(true);

        // The dialog itself is the TextWatcher, so afterTextChanged below receives every edit.
        etSearch.addTextChangedListener(this);

    }


    @Override
    public void hideKeyboard() {
        // etSearch is null after onDestroy, so the call is skipped then.
        if (etSearch != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }


    @Override
    public void setAdapter(CurrencySelectorAdapter adapter) {
        rvList.setAdapter(adapter);
    }

    @Override
    public void dismissDialog() {
        dismissDialog(TAG);
    }


    public void show(FragmentManager fm) {
        super.show(fm, TAG);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full current text is sent each time; an empty field gives the filter a zero-length
        // constraint, which brings back the whole list.
        presenter.setFilter(s.toString());
    }


    public interface CurrencySearchListener {
        /**
         * Receives the type string of the tapped currency; the presenter calls it just before
         * dismissing the dialog.
         */
        void onSelectedCurrencyItem(String currency);
    }
}
