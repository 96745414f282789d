/*
 * Signs a user out by removing the device registration on the backend, triggered by a
 * "Constants.SignOutUser" message. The constructor keeps the reply Handler and the EndpointManager
 * connection. onLooperPrepared installs the Handler that performs the blocking removeDevice call
 * and posts the outcome back with the action echoed.
 */
package com.cyteza.globalmls.old.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.utils.Logger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belveno.model.communicationchannel.model.DeviceInfoNotificationsResponse;

import java.io.IOException;

public class SignOutUserAPIHandler extends BaseAPIHandler {

    private static final String TAG = "SignOutUserAPIHandler";
    /**
     * Holds the agent id of the latest sign-out request; it is overwritten on each request and
     * read only within the same case.
     */
    private long userInSession;


    public SignOutUserAPIHandler(Handler handlerResponse) {
        super(SignOutUserAPIHandler.class.getName());
        this.handlerResponse = handlerResponse;
        this.connection = EndpointManager.getComunicationChannelConection();
    }

    @Override
    protected void onLooperPrepared() {

        super.onLooperPrepared();

        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String action = msg.getData().getString("ActionObject");

                Message message;
                Bundle bundle = new Bundle();

                message = handlerResponse.obtainMessage();
                bundle.putString("ActionObject", action);

                switch (action) {

                    case "Constants.SignOutUser":
                        userInSession = msg.getData().getLong("Constants.AgentId");
                        String appId = FirebaseInstanceId.getInstance().getToken();
                        // The device is identified by its Firebase token, falling back to the same
                        // fixed literal that LoginAPIHandler passes to signInUser when no token
                        // exists.
                        if (TextUtils.isEmpty(appId))
                            appId = "123";
                        try {
                            DeviceInfoNotificationsResponse deviceInfoNotificationsResponse = connection.removeDevice(appId, userInSession, 0L).execute();

                            if (deviceInfoNotificationsResponse != null) {
                                // Success is code 1, and the int code itself is the payload. Any
                                // other code or a null response becomes 500.
                                if (deviceInfoNotificationsResponse.getCode() == 1) {
                                    bundle.putInt(Constants.RESPONSE_KEY, deviceInfoNotificationsResponse.getCode());
                                } else {
                                    bundle.putInt("ErrorCodeObject", 500);
                                }
                            } else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            // An IOException is only logged. The reply then carries neither
                            // Constants.RESPONSE_KEY nor "ErrorCodeObject", just the action.
                            e.printStackTrace();
                            Logger.e(TAG, e.getMessage());
                        }
                        break;

                }

                if (isStoped)
                    return;

                message.setData(bundle);
                handlerResponse.sendMessage(message);
            }
        };

    }
}
