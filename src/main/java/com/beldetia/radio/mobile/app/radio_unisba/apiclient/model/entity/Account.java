package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.account.Accessibility;

/**
 * A user account. A new instance is blank, which is what a guest gets as current account; phone
 * stays null when the account has no phone number.
 */
public class Account extends ModelWithAction {

    String firstName;
    String lastName;
    String username;
    /**
     * Left null when the key is absent.
     */
    String phone;
    String coverImageSmall;
    String wideCoverImageMedium;
    /**
     * A JSON null overwrites this default, and unlike the other getters, getAccessibility then
     * returns null.
     */
    Accessibility accessibility = new Accessibility();

    public Account() {
        // Gson runs this constructor, then a contentType in the JSON overwrites it; when the key
        // is absent, "account" stays.
        contentType = ModelContract.ACCOUNT;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getCoverImageSmall() {
        return coverImageSmall;
    }

    public String getWideCoverImageMedium() {
        return wideCoverImageMedium;
    }

    /**
     * The account's entitlements as the API sent them; may be null when the answer has none.
     */
    public Accessibility getAccessibility() {
        return accessibility;
    }
}
