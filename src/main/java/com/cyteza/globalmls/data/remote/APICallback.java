package com.cyteza.globalmls.data.remote;

/**
 * Result of a call that is not a Retrofit callback (local reads, two-step uploads); error may be
 * null when there is simply no result.
 */
public interface APICallback<T> {

    void onSuccess(T result);

    /**
     * error is a Throwable, a Retrofit Response or null, so check its type before casting.
     */
    void onError(Object error);
}
