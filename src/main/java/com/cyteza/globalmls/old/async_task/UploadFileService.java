/*
 * An IntentService with an empty handler: each intent delivered to it is taken off its worker
 * queue and dropped without effect.
 */
package com.cyteza.globalmls.old.async_task;

import android.app.IntentService;
import android.content.Intent;

public class UploadFileService extends IntentService {

    private final String TAG = UploadFileService.class.getSimpleName();

    public UploadFileService() {
        super(UploadFileService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

}
