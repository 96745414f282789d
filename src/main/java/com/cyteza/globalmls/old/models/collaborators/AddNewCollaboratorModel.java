package com.cyteza.globalmls.old.models.collaborators;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.AddNewCollaborator;
import com.cyteza.globalmls.old.network.UserAPIHandler;

import java.io.UnsupportedEncodingException;

/**
 * Model for adding a collaborator to the signed agent's office: checks the form and creates the
 * user under the agent's id through UserAPIHandler ("Constants.CreateAgentByUserId").
 */
public class AddNewCollaboratorModel implements AddNewCollaborator.AddNewCollaboratorModel {

    private final AddNewCollaborator.AddNewCollaboratorPresenter presenter;
    private final UserAPIHandler apiHandler;

    private final Handler.Callback callBackResponse = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int error = msg.getData().getInt("ErrorCodeObject");
            if (error == 0) presenter.onCreateUserSuccessResponse();
            else presenter.onCreateUserFailedResponse(error);
            return false;
        }
    };

    public AddNewCollaboratorModel(AddNewCollaborator.AddNewCollaboratorPresenter presenter) {
        this.presenter = presenter;
        apiHandler = new UserAPIHandler(new Handler(callBackResponse));
        apiHandler.start();
    }

    /**
     * Arguments in the order the screen passes them: name, last name, e-mail, phone, password.
     */
    @Override
    public void createUser(String name, String lastName, String email, String phone, String password, int userType) {
        AgentController agentController = new AgentController(presenter.getContext());
        UserWrapper admin = agentController.getAgent();
        agentController.close();

        UserWrapper user = new UserWrapper();
        user.setName(name);
        user.setLastName(lastName);
        user.setEmail(email.trim());
        user.setPhoneNumber(phone);
        user.setRol(userType);
        user.setAdminId(admin.getId());
        user.setParentId(admin.getId());
        user.setBrand(admin.getBrand());
        user.setCompany(admin.getCompany());
        try {
            user.setPassword(Utl_HttpClient.convertToMd5(password));
        } catch (UnsupportedEncodingException e) {
            presenter.onCreateUserFailedResponse(500);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.CreateAgentByUserId");
        bundle.putString(Constants.REQUEST_USER_KEY, Utl_HttpClient.getString(user));
        bundle.putLong("AdminIdObject", admin.getId());
        apiHandler.sendRequest(bundle);
    }

    /**
     * Marks each missing or wrong field on the screen; returns how many fields are wrong (0 = valid).
     */
    @Override
    public int validateUser(String name, String lastName, String email, String phone, String password) {
        boolean noName = TextUtils.isEmpty(name.trim());
        boolean noLastName = TextUtils.isEmpty(lastName.trim());
        boolean noEmail = TextUtils.isEmpty(email.trim());
        boolean badEmail = !noEmail && !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
        boolean noPassword = TextUtils.isEmpty(password);
        presenter.setErrorName(noName);
        presenter.setErrorLastName(noLastName);
        presenter.setErrorEmailEmpty(noEmail);
        if (!noEmail) presenter.setErrorEmailInvalid(badEmail);
        presenter.setErrorPassword(noPassword);
        return (noName ? 1 : 0) + (noLastName ? 1 : 0) + (noEmail || badEmail ? 1 : 0) + (noPassword ? 1 : 0);
    }

    @Override
    public void stopHandlers() {
        apiHandler.stopHandler();
    }
}
