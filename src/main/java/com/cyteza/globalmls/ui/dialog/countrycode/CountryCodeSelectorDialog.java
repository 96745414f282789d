/*
 * Shows a searchable list of country phone codes in an alert dialog. onCreate attaches a new
 * presenter and binds the host activity as receiver of the chosen code. onCreateDialog then
 * inflates the layout and runs setUp before presenter.init, because init hands the adapter to the
 * RecyclerView that setUp looks up. Each search edit is forwarded to the presenter's filter.
 * Picking a row or pressing cancel hides the keyboard and dismisses the dialog. onDestroy drops
 * the view references and detaches the presenter.
 */
package com.cyteza.globalmls.ui.dialog.countrycode;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseDialog;

public class CountryCodeSelectorDialog extends BaseDialog<CountryCodeSelectorDialogMvpPresenter> implements CountryCodeSelectorDialogMvpView {

    public static final String TAG = "CountryCodeSelectorDialog";

    private EditText etSearch;
    private RecyclerView rvList;

    /**
     * The host activity must implement this. It receives the code of the row the user picked.
     */
    public interface CountryCodeSelectorListener {
        void onSelectedCountryCodeItem(String code);
    }

    /**
     * Ctor
     */
    public CountryCodeSelectorDialog() {
    }

    /**
     * @return A new instance of this dialog.
     */
    public static CountryCodeSelectorDialog getInstance() {
        return new CountryCodeSelectorDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set presenter for this dialog
        presenter = new CountryCodeSelectorDialogPresenter<>();
        presenter.onAttach(this);

        // Binding the listener
        try {
            // The host activity must implement the listener. If it does not, a ClassCastException
            // with a clearer message is raised while the dialog is being created.
            presenter.bindListener((CountryCodeSelectorListener) getActivity());
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement CountryCodeSelectorListener Callback interface");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // setUp must run before presenter.init, since init calls setAdapter on rvList, which setUp
        // assigns.
        View view = inflater.inflate(R.layout.fragment_currency_selector_dialog, null);

        // Init view
        setUp(view);

        // Set Presenter
        presenter.init();

        builder.setView(view)
                .setTitle(R.string.title_dialog_currency_selector)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideKeyboard();
                        dismiss();
                    }
                });

        return builder.create();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setUp(View view) {
        etSearch = view.findViewById(R.id.CurrencySelector_etSearch);

        rvList = view.findViewById(R.id.CurrencySelector_rvList);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(rvList.getContext(), DividerItemDecoration.VERTICAL);
        rvList.addItemDecoration(itemDecoration);
        rvList.setHasFixedSize(true);

        // The dialog is its own TextWatcher through its view interface, so every edit reaches
        // afterTextChanged.
        etSearch.addTextChangedListener(this);

        showKeyboard();
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        rvList.setAdapter(adapter);
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Views are cleared and the presenter is detached before super.onDestroy. After this,
        // hideKeyboard does nothing because of its null check.
        etSearch = null;
        rvList = null;

        presenter.onDetach();
        presenter = null;

        super.onDestroy();
    }

    @Override
    public void hideKeyboard() {
        if (etSearch != null) {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard with SHOW_FORCED when the view is set up, so search input can
        // start at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void show(FragmentManager fragmentManager) {
        // Always uses TAG as the fragment tag.
        super.show(fragmentManager, TAG);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit re-filters on the whole current text. beforeTextChanged and onTextChanged are
        // left empty.
        presenter.setFilter(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
