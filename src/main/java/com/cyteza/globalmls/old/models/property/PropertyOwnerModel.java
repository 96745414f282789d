/*
 * Edits the owner of the property being edited. The presenter feeds name, last name, phone and
 * email through the setters, and saveOwnerBDLocal copies them into one OwnerWrapper and stores it
 * on the property. It then writes the whole property to the offline store and tells the presenter
 * the save is done. A field whose setter was never called is saved as null. The address is read
 * from the presenter at save time and replaces the old one only when it is not empty.
 */
package com.cyteza.globalmls.old.models.property;

import android.content.Context;
import android.text.TextUtils;

import com.cyteza.globalmls.old.db.controllers.OfflinePropertiesController;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.OwnerWrapper;
import com.cyteza.globalmls.old.interfaces.Property;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PropertyOwnerModel implements Property.ModelPropertyOwner {

    private PropertyOnBakingController propertyOnBakingController;
    private Property.PresenterPropertyOwner presenter;
    private OfflinePropertiesController offlinePropertiesController;
    /**
     * Created once and reused for each save, so an address from an earlier save stays when a later
     * save has an empty address.
     */
    private OwnerWrapper currentOwner;
    private String address;
    private String name;
    private String lastName;
    private String phone;
    private String email;
    private Context context;
    private Pattern pattern;
    private Matcher matcher;



    public PropertyOwnerModel(Property.PresenterPropertyOwner presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
        currentOwner = new OwnerWrapper();
        propertyOnBakingController = new PropertyOnBakingController(context);
        offlinePropertiesController = new OfflinePropertiesController(context);
    }

    @Override
    public OwnerWrapper getOwnerFromDB() {
        // Reads the owner stored on the property, not currentOwner, so values set here show up
        // only after a save; the property is not null-checked.
        return propertyOnBakingController.getPropertyOnBaking().getOwnerWrapper();
    }


    @Override
    public void saveOwnerBDLocal() {
        address = presenter.getAddress();

        currentOwner.setName(name);
        currentOwner.setLastName(lastName);
        currentOwner.setPhoneNumber(phone);
        currentOwner.setEmail(email);
        // TextUtils.isEmpty is true for both null and "", so neither one erases a stored address.
        if (!TextUtils.isEmpty(address)) {
            currentOwner.setAddress(address);
        }
        // The owner must be stored before the property is read again, so that the offline copy
        // written next has the new owner.
        propertyOnBakingController.updateClientInfo(currentOwner);

        CompleteRealStateInfo offlineProperty = propertyOnBakingController.getPropertyOnBaking();
        offlinePropertiesController.updateOfflineProperty(offlineProperty);
        // Runs only after both stores have been written.
        presenter.setAlredySave(true);
    }


    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setLastName(String apellido) {
        lastName = apellido;
    }

    @Override
    public void setPhoneNUmber(String number) {
        phone = number;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void closeRealmControllers() {
        offlinePropertiesController.close();
        propertyOnBakingController.close();
    }
}
