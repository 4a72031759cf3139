/*
 * Wraps a shared document whose tap hands its file address to Android as a view request, so the
 * system picks the viewer; the constructor tags the object with the document content type.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;

/**
 * A shared document; a tap opens its file with whatever app views that kind of file.
 */
public class Document extends ModelWithAction {

    String name;
    String fileUrl;
    Account owner = new Account();

    public Document() {
        contentType = ModelContract.DOCUMENT;
    }

    public String getName() {
        return name;
    }

    public Account getOwner() {
        return owner;
    }

    @Override
    public void onClick(BaseActivity baseActivity) {
        // A missing activity, or a null, empty or blank address, ends the tap with no effect.
        if (baseActivity == null || fileUrl == null || fileUrl.trim().isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl.trim()));
        try {
            baseActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Document", "No app can open " + fileUrl, e);
            Toast.makeText(baseActivity, "No app can open this document", Toast.LENGTH_SHORT).show();
        }
    }
}
