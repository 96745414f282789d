/*
 * Runs user-related backend calls on a worker handler and sends each outcome back to the caller's
 * handler. A request is a Message whose data names the action under "ActionObject" and carries its
 * inputs. The handler built in onLooperPrepared switches on that action, makes a blocking endpoint
 * call, and fills a Bundle that echoes the action. That Bundle also holds either the server's
 * pretty-printed reply under Constants.RESPONSE_KEY or an "ErrorCodeObject" of 400 (server code
 * -1) or 500 (null reply or exception). The reply is posted to handlerResponse only while isStoped
 * is false, so requests can be handled only after the looper has been prepared.
 */
package com.cyteza.globalmls.old.network;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.Mod_BlobStore;
import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.utils.Logger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belveno.model.communicationchannel.model.ConektaPaymentResponse;
import com.belveno.model.communicationchannel.model.DefaultResponse;
import com.belveno.model.communicationchannel.model.DynamicLinksResponse;
import com.belveno.model.communicationchannel.model.User;
import com.belveno.model.communicationchannel.model.UserResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Adminstracion de peticiones al backend con respecto a {@link com.belveno.model.communicationchannel.model.User}.
 */

public class UserAPIHandler extends BaseAPIHandler {

    private static final String TAG = UserAPIHandler.class.getSimpleName();

    /**
     * Every reply message goes to handlerResponse. The endpoint connection is taken once from
     * EndpointManager and reused for all actions.
     */
    public UserAPIHandler(Handler handlerResponse) {
        super(UserAPIHandler.class.getSimpleName());
        connection = EndpointManager.getComunicationChannelConection();
        this.handlerResponse = handlerResponse;
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        // A Handler created without a looper argument binds to the looper of the thread running
        // this callback. That is why the blocking execute() calls below run on the worker thread
        // and not on the caller's.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Logger.i(TAG, Thread.currentThread().getName());
                UserResponse serverResponse;
                // The action must be present, because switching on a null String throws. The case
                // labels are literal strings such as "Constants.CreateAgentByUserId", not constant
                // values, so senders must put exactly that text. An action that matches no case
                // still gets a reply carrying only ActionObject.
                final String actionObject = msg.getData().getString("ActionObject");
                // The message is obtained from handlerResponse so that sending it at the end
                // delivers it to that handler.
                Message message = handlerResponse.obtainMessage();
                Bundle responseBundle = new Bundle();
                // All actions share one response handler, so the action name is echoed to let the
                // receiver tell which request this reply answers.
                responseBundle.putString("ActionObject", actionObject);

                switch (actionObject) {
                    case "Constants.CreateAgentByUserId":
                        // The user arrives as a serialized UserWrapper string and is converted to
                        // the backend User before the call. Bundle.getLong returns 0 when
                        // "AdminIdObject" is absent.
                        String requestData = msg.getData().getString(Constants.REQUEST_USER_KEY);
                        Long idAdimn = msg.getData().getLong("AdminIdObject");
                        User mUser = ModelUtils.getUser((UserWrapper) Utl_HttpClient.getObject(requestData, UserWrapper.class));
                        try {
                            serverResponse = connection
                                    .createUserByUserId(idAdimn, mUser)
                                    .execute();
                            if (serverResponse != null) {
                                // Only code -1 counts as a rejection here. Any other code,
                                // including 0, is returned as a success.
                                if (serverResponse.getCode() != -1) {
                                    responseBundle.putString(Constants.RESPONSE_KEY, serverResponse.toPrettyString());
                                } else {
                                    responseBundle.putInt("ErrorCodeObject", 400);
                                }
                            } else {
                                responseBundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (Exception e) {
                            Logger.e(TAG, "Error al crear agente", e);
                            responseBundle.putInt("ErrorCodeObject", 500);
                        }
                        break;

                    case "Constants.UploadCompanyImage":
                    case "Constants.UploadProfileImage":
                        final String filePathUploadImage = msg.getData().getString("Constants.FilePathKey");
                        // Both image actions share this path. The file is uploaded with property
                        // id "0", and the resulting Mod_BlobStore is returned as a Serializable
                        // instead of a string.
                        final String propertyIdImage = "0";
                        Utl_HttpClient httpClient = new Utl_HttpClient();
                        String url = httpClient.getUrlBlobStore("https://blobstore.example/blob/androidserveurl");
                        Mod_BlobStore mod = null;
                        Intent resultUploadData = new Intent();
                        try {
                            mod = httpClient.setMultimedia(url, filePathUploadImage, propertyIdImage, null, 0);
                            resultUploadData.putExtra("UploadedFileBlobKey", mod);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            responseBundle.putInt("ErrorCodeObject", 500);
                        }

                        // After an encoding failure, mod is still null when it is stored here, so
                        // the bundle then carries a null response together with error 500. The
                        // receiver should check ErrorCodeObject first.
                        responseBundle.putSerializable(Constants.RESPONSE_KEY, mod);
                        break;

                    case "Constants.UPDATE_AGENT":
                        String payload = msg.getData().getString(Constants.REQUEST_USER_KEY);
                        User user = ModelUtils.getUser((UserWrapper) Utl_HttpClient.getObject(payload, UserWrapper.class));

                        try {
                            serverResponse = connection.updateUser(user).execute();

                            if (serverResponse != null) {
                                // Unlike the create paths, update requires code exactly 1. A
                                // successful update is followed by a sign-in with the same email
                                // and password and the current Firebase token. That sign-in reply,
                                // which must contain a user, is what gets returned.
                                if (serverResponse.getCode() == 1) {
                                    // Sign in again with the current Firebase token
                                    String firebaseMessagingToken = FirebaseInstanceId.getInstance().getToken();
                                    serverResponse = connection.signInUser(user.getEmail(), firebaseMessagingToken, 0, 0).setPassword(user.getPassword()).execute();

                                    // If the sign-in reply is null, neither a response nor an
                                    // error code is added, and the receiver gets only the action
                                    // name.
                                    if (serverResponse != null) {
                                        if (serverResponse.getCode() == 1) {
                                            if (serverResponse.getUser() != null) {
                                                responseBundle.putString(Constants.RESPONSE_KEY, serverResponse.toPrettyString());
                                            } else {
                                                responseBundle.putInt("ErrorCodeObject", 500);
                                            }
                                        } else {
                                            responseBundle.putInt("ErrorCodeObject", 500);
                                        }
                                    }
                                } else {
                                    responseBundle.putInt("ErrorCodeObject", 500);
                                }
                            } else {
                                Logger.e(TAG, "Error al actualizar code -1 " + serverResponse.getDescription());
                                responseBundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (Exception e) {
                            Log.e(TAG + " UpdateAgent", e.toString());
                            Logger.e(TAG, "Error al crear agente", e);
                            responseBundle.putInt("ErrorCodeObject", 500);
                        }
                        break;

                    case "Constants.ValidateAmpiUser":
                        final String userEmail = msg.getData().getString("Constants.UserEmail");
                        final String ampiId = msg.getData().getString("Constants.AmpiId");

                        try {
                            serverResponse = connection.verifyAMPIUser(userEmail, ampiId).execute();
                            if (serverResponse != null) {
                                // Code -1 maps to 400 and code 1 to the response. Any other code
                                // leaves the bundle with only the action name.
                                int code = serverResponse.getCode();
                                if (code == -1) {
                                    responseBundle.putInt("ErrorCodeObject", 400);
                                } else if (code == 1) {
                                    responseBundle.putString(Constants.RESPONSE_KEY, serverResponse.toPrettyString());
                                }
                            } else {
                                responseBundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            responseBundle.putInt("ErrorCodeObject", 500);
                        }

                        break;
                    case "Constants.GetConektaPayment":
                        // Here REQUEST_USER_KEY holds a long user id, whereas in the agent actions
                        // the same key holds a serialized UserWrapper string.
                        long userId = msg.getData().getLong(Constants.REQUEST_USER_KEY);
                        try {
                            ConektaPaymentResponse conektaResponse = connection.getConektaPaymentByUser(userId).execute();
                            // Any non-null payment reply is returned as-is; no response code is
                            // checked.
                            if (conektaResponse != null) {
                                responseBundle.putString(Constants.RESPONSE_KEY, conektaResponse.toPrettyString());
                            } else {
                                responseBundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            responseBundle.putInt("ErrorCodeObject", 500);
                        }
                        break;
                    case "Constants.GetAgentInfo":
                        long id = msg.getData().getLong(Constants.REQUEST_USER_KEY);
                        try {
                            serverResponse = connection.getUser(id).execute();
                            // Any non-null user reply is returned without checking its code, so a
                            // server-side failure code still reaches the caller as a response.
                            if (serverResponse != null) {
                                responseBundle.putString(Constants.RESPONSE_KEY, serverResponse.toPrettyString());
                            } else {
                                responseBundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            responseBundle.putInt("ErrorCodeObject", 500);
                        }
                        break;

                    case "Constants.CancelSuscription":
                        final String agreementId = msg.getData().getString("Constants.AgreementId");
                        try {
                            DefaultResponse defaultResponse = connection.cancelSuscription()
                                    .setEcProfileAgreementID(agreementId).execute();
                            if (defaultResponse != null) {
                                // On success the stored value is the key constant itself, not the
                                // server reply, so receivers can only test whether it is present.
                                responseBundle.putString(Constants.RESPONSE_KEY, Constants.RESPONSE_KEY);
                            } else {
                                responseBundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            responseBundle.putInt("ErrorCodeObject", 500);
                        }
                        break;

                    case "Constants.CREATE_AGENT":
                        String requestDataAgent = msg.getData().getString(Constants.REQUEST_USER_KEY);
                        // "NeedUpdateObject" chooses between updating an existing user and
                        // creating a new one. Bundle.getBoolean returns false when the flag is
                        // absent, which means create.
                        boolean needUpdateDb = msg.getData().getBoolean("NeedUpdateObject");
                        UserWrapper userWrapper = (UserWrapper) Utl_HttpClient.getObject(requestDataAgent, UserWrapper.class);
                        User mUserAgent = ModelUtils.getUser(userWrapper);
                        try {
                            if (needUpdateDb) {
                                serverResponse = connection.updateUser(mUserAgent).execute();
                                // After an update, the locally built user is attached to the
                                // reply. After a create, the server's user replaces the local one,
                                // so the id the server assigned is the one used for the link check
                                // below.
                                serverResponse.setUser(mUserAgent);
                            } else {
                                serverResponse = connection.createUser(mUserAgent).execute();
                                mUserAgent = serverResponse.getUser();
                            }

                            if (serverResponse != null) {
                                if (serverResponse.getCode() != -1) {
                                    // A second call validates the link for the user's id. The
                                    // reply is a success only if both calls return a code other
                                    // than -1. Either -1 gives 400, and a null link reply gives
                                    // 500.
                                    DynamicLinksResponse dynamicLinksResponse = connection.validateLink(mUserAgent.getId().getId()).execute();
                                    if (dynamicLinksResponse != null) {
                                        if (dynamicLinksResponse.getCode() != -1) {
                                            responseBundle.putString(Constants.RESPONSE_KEY, serverResponse.toPrettyString());
                                        } else {
                                            responseBundle.putInt("ErrorCodeObject", 400);
                                        }
                                    } else {
                                        responseBundle.putInt("ErrorCodeObject", 500);
                                    }
                                } else {
                                    responseBundle.putInt("ErrorCodeObject", 400);
                                }
                            } else {
                                responseBundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (Exception e) {
                            Logger.e(TAG, "Error al crear agente", e);
                            responseBundle.putInt("ErrorCodeObject", 500);
                        }
                        break;
                }

                // Once the handler is stopped, finished work is discarded, so a receiver that has
                // gone away is not sent a late reply.
                if (!isStoped) {
                    message.setData(responseBundle);
                    handlerResponse.sendMessage(message);
                }
            }
        };

    }
}
