/*
 * Declares a preview view with setup and bundle parsing, an empty model contract, and a presenter
 * whose createImageFile returns a File.
 */
package com.cyteza.globalmls.old.interfaces;

import java.io.File;

public interface PDFCreatorPreview {
    interface ViewPDFCreatorPreview{
        void setupView();
        void parseBundleReceived();
    }
    interface ModelPDFCreatorPreview {
    }

    interface PresenterPDFCreatorPreview {
        File createImageFile ();

    }
}
