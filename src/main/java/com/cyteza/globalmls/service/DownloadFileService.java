/*
 * Turns a JSON multimedia record from the intent into a local PDF in the OPI folder of the public
 * Documents directory, then broadcasts the outcome under the OpenDocument action. The file name
 * joins the file-type prefix with the property id, so a later request for the same record reuses
 * the saved file instead of downloading it again. When a file is available, the broadcast carries
 * the record re-serialized with its URL replaced by the local path. A missing extra ends the call
 * with no broadcast.
 */
package com.cyteza.globalmls.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.ImageFetcher;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;

public class DownloadFileService extends IntentService {

    private static final String TAG = "DownloadFileService";

    public DownloadFileService() {
        super(DownloadFileService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent finishIntent = new Intent();
        finishIntent.setAction("Constants.OpenDocument");

        String json = intent.getStringExtra(Constants.MULTIMEDIA_KEY);

        if (json == null){
            return;
        }

        MultimediaWrapper multimedia = (MultimediaWrapper) Utl_HttpClient.getObject(json, new TypeToken<MultimediaWrapper>(){}.getType());
        if (multimedia  != null){
            ImageFetcher imageFetcher = new ImageFetcher(DownloadFileService.this, 0);
            String fatherName = FileTypeEnum.getFromOrdinal(multimedia.getFileType()).getPrefix() + multimedia.getIdProperty() + ".pdf";

            File file;
            try {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/OPI/", fatherName);
                // Creates the OPI folder first, because createNewFile below fails without its
                // parent directory.
                file.getParentFile().mkdirs();
                if (file.exists()){
                    multimedia.setUrl(file.getAbsolutePath());
                    finishIntent.putExtra(Constants.MULTIMEDIA_KEY, Utl_HttpClient.getString(multimedia));
                }
                else if (file.createNewFile()){
                    FileOutputStream fileOutputStream = new FileOutputStream(file.getAbsoluteFile());
                    if (imageFetcher.downloadUrlToStream(multimedia.getUrl(), fileOutputStream)) {
                        multimedia.setUrl(file.getAbsolutePath());
                        finishIntent.putExtra(Constants.MULTIMEDIA_KEY, Utl_HttpClient.getString(multimedia));
                    } else {
                        // Removes the partly written file, so a later request downloads again
                        // instead of taking the exists branch.
                        file.delete();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "");
            }
        }

        // Sent after every outcome past the null check, so receivers tell success only by the
        // extra being present.
        sendBroadcast(finishIntent);
    }

}
