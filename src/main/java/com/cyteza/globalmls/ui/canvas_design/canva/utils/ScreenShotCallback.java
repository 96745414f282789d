/*
 * Callback whose finish method receives a screenshot as a String.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

public interface ScreenShotCallback {
    void finish(String screenShot);
}
