/*
 * Presenter for a property owner form: it reads the stored owner through the model, forwards each
 * field value to the model, and saveOwnerBDLocal makes the model persist what it has collected.
 * The view supplies the property address and is told whether the owner has already been saved.
 */
package com.cyteza.globalmls.old.presenters.property;

import android.content.Context;

import com.cyteza.globalmls.old.db.model.OwnerWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.models.property.PropertyOwnerModel;

public class PropertyOwnerPresenter implements Property.PresenterPropertyOwner {

    private Property.ViewPropertyOwner view;
    private Property.ModelPropertyOwner model;

    /**
     * Constructor
     */
    public PropertyOwnerPresenter(Property.ViewPropertyOwner view, Context context) {
        this.view = view;
        // The model gets the caller's Context directly rather than one read from the view.
        this.model = new PropertyOwnerModel(this, context);
    }

    @Override
    public OwnerWrapper getOwnerFromBD() {
        return model.getOwnerFromDB();
    }

    @Override
    public String getAddress() {
        return view.getAddress();
    }

    @Override
    public void setName(String name) {
        model.setName(name);
    }

    @Override
    public void setLastName(String lastName) {
        model.setLastName(lastName);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        model.setPhoneNUmber(phoneNumber);
    }

    @Override
    public void setEmail(String email) {
        model.setEmail(email);
    }

    @Override
    public void setAlredySave(boolean alredySave) {
        // Lets the model report the saved state back to the view.
        view.setAlredySave(alredySave);
    }

    @Override
    public void saveOwnerBDLocal() {
        // Persists the values given to the setters above; fields never set are left as the model
        // holds them.
        model.saveOwnerBDLocal();
    }

    @Override
    public void closeDB() {
        model.closeRealmControllers();
    }
}
