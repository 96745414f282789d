package com.cyteza.globalmls.utils.callback;

/**
 * Told when a helper could not do its job.
 */
public interface ExceptionCallback {

    void onException(Exception e);
}
