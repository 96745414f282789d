package com.cyteza.globalmls.old.interfaces;

/**
 * Placeholder contract for the property record screen; all three interfaces are empty.
 */
public interface PropertyRecord {

    interface ViewPropertyRecord {
        // TODO: replace it with properties that the view should know
    }

    interface PresenterPropertyRecord {
        // TODO: replace it with operations that the Presenter should provide to the view
    }

    interface ModelPropertyRecord {
        // TODO: replace it with operations that the Model should provide to the Presenter
    }

}
