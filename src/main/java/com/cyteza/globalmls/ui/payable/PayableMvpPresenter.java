/*
 * Presenter contract for the payable screen: returns the stored URL, tests a given URL against it,
 * exposes the property id, and opens the thank-you screen.
 */
package com.cyteza.globalmls.ui.payable;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface PayableMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    String getUrl();

    boolean validateUrl(String current);

    Long getIdProperty();

    void goThankYouActivity();
}
