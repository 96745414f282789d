/*
 * Performs geocoding lookups by plain HTTP GET on a dedicated HandlerThread and returns the
 * processed address to the caller's handler. The request's "Constants.ComplementGeociding" string
 * is appended as the query part of the geocode JSON URL. The body is read byte by byte, decoded as
 * UTF-8 and wrapped in a GeocoderResponseProcessor. That object is sent back under
 * Constants.RESPONSE_KEY; otherwise an "ErrorCodeObject" of 400 or 500 is sent, unless isStoped is
 * set by then.
 */
package com.cyteza.globalmls.old.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.GeocoderResponseProcessor;
import com.cyteza.globalmls.old.utils.Logger;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

public class GeocodingAPIHandler extends BaseAPIHandler{
    private static final String TAG = UserAPIHandler.class.getSimpleName();
    /**
     * Query string of the latest request, written and read only inside handleMessage on this
     * looper.
     */
    private String complement;
     /**
      * Processed result of the latest successful lookup; it stays after the reply is sent, and the
      * next success replaces it.
      */
     GeocoderResponseProcessor processedAddress;

    public GeocodingAPIHandler(Handler handlerResponse){
        super(GeocodingAPIHandler.class.getSimpleName());

        this.handlerResponse = handlerResponse;
    }



    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        // Binds to this HandlerThread's looper because it is created inside onLooperPrepared, so
        // the blocking HTTP call never runs on the caller's thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                complement = msg.getData().getString("Constants.ComplementGeociding");
                Logger.i(TAG, Thread.currentThread().getName());
                String actionObject = msg.getData().getString("ActionObject");
                Bundle bundle = new Bundle();
                Message newMsg = handlerResponse.obtainMessage();
                bundle.putString("ActionObject", actionObject);

                switch (actionObject){
                    case "Constants.GeocodingApi":
                        String url = System.getProperty("globalmls.backend.url", "https://maps.googleapis.com/") + "maps/api/geocode/json?"+complement;

                        StringBuilder response = new StringBuilder();

                        try {
                            URL url1 = new URL(url);
                            HttpURLConnection con = (HttpURLConnection) url1.openConnection();
                            con.setRequestMethod("GET");
                            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            con.setDoInput(true);

                            int responseCode = con.getResponseCode();
                            // Only HTTP 200 reads the body; any other status is logged and
                            // reported as 500.
                            if (responseCode == HttpsURLConnection.HTTP_OK) {
                                InputStream inputStream = new BufferedInputStream(con.getInputStream());
                                int data;

                                // Each read() returns one byte from 0 to 255, or -1 at the end, so
                                // every appended char holds exactly one raw byte.
                                while ((data = inputStream.read()) != -1){
                                    response.append((char) data);
                                }

                                // For example, the two bytes of é arrive as the chars Ã and ©, and
                                // the ISO-8859-1 round trip below turns them back into é.
                                String resString = response.toString();
                                // Each byte was appended as one char; re-decode the raw bytes as UTF-8
                                String result = new String(resString.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);


                                // An empty body after a 200 is reported as 400 and is not parsed.
                                if (!result.isEmpty()){
                                    processedAddress = new GeocoderResponseProcessor(result);
                                    // putSerializable needs GeocoderResponseProcessor to be
                                    // Serializable; the receiver gets the processed object, not
                                    // the raw JSON.
                                    bundle.putSerializable(Constants.RESPONSE_KEY, processedAddress);
                                    con.disconnect();
                                    Log.d(TAG, "GeocodingResponse RESPONSE: "+result);
                                }else {
                                    bundle.putInt("ErrorCodeObject", 400);
                                }
                            }else {
                                Log.d(TAG, "GeocodingResponse RESPONSE-CODE: "+responseCode);
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            Logger.e(TAG, e.getMessage());
                            bundle.putInt("ErrorCodeObject", 500);
                        }

                        break;
                }

                if (isStoped) return;

                newMsg.setData(bundle);
                handlerResponse.sendMessage(newMsg);
            }
        };
    }
}
