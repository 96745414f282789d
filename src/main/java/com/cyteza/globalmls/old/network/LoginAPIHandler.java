/*
 * Turns login-related request messages into blocking backend calls and reports each outcome to the
 * caller's Handler. The constructor takes the connection from EndpointManager and the reply
 * Handler. onLooperPrepared then installs the Handler whose handleMessage reads the "ActionObject"
 * string, runs the matching endpoint call and fills a Bundle with either Constants.RESPONSE_KEY or
 * an "ErrorCodeObject" of 400 or 500. Each handled case echoes the action in the reply, so the
 * receiver can tell which request it answers. Nothing is posted back once isStoped is set.
 */
package com.cyteza.globalmls.old.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.utils.Logger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belveno.model.communicationchannel.model.DefaultResponse;
import com.belveno.model.communicationchannel.model.DynamicLinksResponse;
import com.belveno.model.communicationchannel.model.UserResponse;

import java.io.IOException;

public class LoginAPIHandler extends BaseAPIHandler {

    private static final String TAG = LoginAPIHandler.class.getSimpleName();

    public LoginAPIHandler(Handler handlerResponse) {
        super(LoginAPIHandler.class.getSimpleName());
        this.connection = EndpointManager.getComunicationChannelConection();
        this.handlerResponse = handlerResponse;
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        // new Handler() with no Looper argument binds to the Looper of the thread running
        // onLooperPrepared, so handleMessage and its blocking execute() calls run on that thread.
        // Requests can only be posted once this assignment has happened.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Logger.i(TAG, Thread.currentThread().getName());

                // Switching on a null String throws NullPointerException, so every request message
                // must carry "ActionObject".
                String action = msg.getData().getString("ActionObject");
                // Each case below puts "ActionObject" itself, so an action that matches no case
                // produces an empty Bundle, which is still sent.
                Bundle bundle = new Bundle();

                // The reply message is obtained before the work starts and filled only at the end.
                // If isStoped is set by then, it is never sent.
                Message message = handlerResponse.obtainMessage();

                switch (action) {

                    // Unlike the other cases, the response is forwarded without looking at its
                    // code.
                    case "Constants.RsendEmailForValidateUser":
                        // getLong yields 0 when the key is absent, and that 0 is passed on to
                        // validateLink unchecked.
                        long userId = msg.getData().getLong("Constants.ObjectLoginUser");
                        bundle.putString("ActionObject", action);
                        try {
                            if (connection != null) {
                                DynamicLinksResponse dynamicLinksResponse = connection.validateLink(userId).execute();
                                bundle.putString(Constants.RESPONSE_KEY, dynamicLinksResponse.toPrettyString());
                            } else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            Log.e(TAG, "Ocurrio un error al conectarse al servidor");
                            Logger.e(TAG, "ResendEmail", ex.getMessage());
                            bundle.putInt("ErrorCodeObject", 500);
                        }
                        break;

                    case "Constants.LoginUser":
                        String jsonLogin = msg.getData().getString("Constants.ObjectLoginUser");
                        UserWrapper user = (UserWrapper) Utl_HttpClient.getObject(jsonLogin, UserWrapper.class);

                        bundle.putString("ActionObject", action);
                        // When the device has no push token, a fixed literal is sent instead, so
                        // signInUser always receives a non-empty token.
                        String token = FirebaseInstanceId.getInstance().getToken();

                        if (TextUtils.isEmpty(token))
                            token = "123";

                        try {
                            if (connection != null) {
                                // Outcome mapping: a code of -1 becomes 400. Any other code
                                // without a user, a missing connection or an IOException becomes
                                // 500. Only a code other than -1 together with a user yields the
                                // pretty-printed UserResponse.
                                UserResponse userResponse = connection.signInUser(user.getEmail(), token, 0, 0).setPassword(user.getPassword()).execute();
                                if (userResponse.getCode() != -1) {
                                    if (userResponse.getUser() != null)
                                        bundle.putString(Constants.RESPONSE_KEY, userResponse.toPrettyString());
                                    else
                                        bundle.putInt("ErrorCodeObject", 500);
                                } else
                                    bundle.putInt("ErrorCodeObject", 400);
                            } else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Error al realizar la petición al servidor");
                            Logger.e(TAG, "LoginUser", e.getMessage());
                            bundle.putInt("ErrorCodeObject", 500);
                        }
                        break;

                    case "Constants.LoginUserURLEmalValidate":
                        long id = msg.getData().getLong("Constants.ObjectLoginUser");
                        String typeOperation = msg.getData().getString("OperationTypeObject");
                        UserResponse userResponse = null;
                        bundle.putString("ActionObject", action);
                        try {
                            // Two operation types are recognised: "validateuser" validates the
                            // user through the dynamic link, and "resetpass" logs in through it.
                            // Any other type, or no connection, leaves userResponse null, and the
                            // reply then carries 500.
                            if (typeOperation.equals("validateuser") && connection != null) {
                                userResponse = connection.getDynamiLinkAndValidateUser(id).execute();
                            } else if (typeOperation.equals("resetpass") && connection != null) {
                                userResponse = connection.loginUserWithDynamicLinks(id).execute();
                            }
                            if (userResponse != null) {
                                if (userResponse.getCode() != -1) {
                                    if (userResponse.getUser() != null) {
                                        UserWrapper userWrapper = new UserWrapper(userResponse.getUser());
                                        // Unlike LoginUser, the success payload is the user
                                        // re-wrapped in UserWrapper and serialized by
                                        // Utl_HttpClient rather than the raw UserResponse JSON, so
                                        // receivers of this action parse a different shape.
                                        bundle.putString(Constants.RESPONSE_KEY, Utl_HttpClient.getString(userWrapper));
                                    } else
                                        bundle.putInt("ErrorCodeObject", 500);
                                } else {
                                    bundle.putInt("ErrorCodeObject", 400);
                                }
                            } else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Ocurrio un error al conectarse al servidor");
                            Logger.e(TAG, "LoginByURLValidate", e.getMessage());
                            bundle.putInt("ErrorCodeObject", 500);

                        }
                        break;

                    case "Constants.ValidateUser":
                        bundle.putString("ActionObject", action);

                        String jsonValidate = msg.getData().getString("Constants.ObjectValidateUser");

                        try {
                            if (connection != null) {
                                UserWrapper userWrapperValidate = (UserWrapper) Utl_HttpClient.getObject(jsonValidate, UserWrapper.class);
                                DefaultResponse defaultResponse = connection.userExists(userWrapperValidate.getEmail()).execute();
                                if (defaultResponse.getCode() != -1) {
                                    // This inner try only guards toPrettyString; a failure of the
                                    // userExists call itself falls to the outer catch. Both map to
                                    // 500, while a code of -1 maps to 400.
                                    try {
                                        bundle.putString(Constants.RESPONSE_KEY, defaultResponse.toPrettyString());
                                        // The original request JSON is echoed under
                                        // "Constants.RequestKey" next to the answer, so the
                                        // receiver gets back the payload it asked about.
                                        bundle.putSerializable("Constants.RequestKey", jsonValidate);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Log.e(TAG, "Error al realizar parseo");
                                        Logger.e(TAG, e.getMessage());
                                        bundle.putInt("ErrorCodeObject", 500);
                                    }
                                } else {
                                    bundle.putInt("ErrorCodeObject", 400);
                                }
                            } else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Error al realizar la petición al servidor");
                            Logger.e(TAG + " ValidateUser ", e.toString());
                            bundle.putInt("ErrorCodeObject", 500);
                        }
                        break;

                    case "Constants.ResetPassword":
                        String email = msg.getData().getString("Constants.ObjectResetPassword");

                        bundle.putString("ActionObject", action);

                        try {
                            if (connection != null) {
                                DynamicLinksResponse response = connection.resetPassbyUserEmail(email).execute();
                                if (response != null) {
                                    if (response.getCode() != -1) {
                                        // On success the payload is the int response code, not a
                                        // JSON string, so the receiver must read
                                        // Constants.RESPONSE_KEY with getInt for this action. Here
                                        // a code of -1 is reported as 500, not 400.
                                        bundle.putInt(Constants.RESPONSE_KEY, response.getCode());
                                    } else {
                                        bundle.putInt("ErrorCodeObject", 500);
                                    }
                                } else {
                                    bundle.putInt("ErrorCodeObject", 500);
                                }
                            } else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Ocurrio un error al conectarse al servidor");
                            Logger.e(TAG, "ResetPassword", e.getMessage());
                            bundle.putInt("ErrorCodeObject", 500);
                        }
                        break;
                }

                // The endpoint call has already run when this check happens; stopping only
                // suppresses delivery of the result.
                if (isStoped)
                    return;

                message.setData(bundle);
                handlerResponse.sendMessage(message);
            }
        };

    }

}
