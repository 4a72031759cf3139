/*
 * Moves an Upload across an Android Parcel: the shared playback fields first, then its name and
 * seven of its owner's values written inline. Unlike the radio inside RadioContent, the owner gets
 * no identity key. So two uploads that share one owner object come back with separate owner
 * objects holding the same values. writeToParcel and CREATOR each start a fresh IdentityCollection
 * and call the static write and read, which keep one fixed order.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.Images;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable wrapper. Field order in write and read must stay the same: the ModelWithAction and
 * PlayableModel fields (id, contentType, lines, images, coverImageWide, the two source tags,
 * loadingItem, free, streamUrl), then name and the owner's id, firstName, lastName, username, phone,
 * coverImageSmall and wideCoverImageMedium.
 */
public class Upload$$Parcelable
        implements Parcelable, ParcelWrapper<Upload> {

    private Upload upload$$0;

    public Upload$$Parcelable(Upload upload$$2) {
        this.upload$$0 = upload$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(upload$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Upload upload$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(upload$$1);
        // -1 means not seen yet; any other key (0 is null) is written alone and the reader
        // resolves it.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The key from put is written first so the reader can register the rebuilt upload
            // under the same key.
            parcel$$1.writeInt(identityCollection$$0.put(upload$$1));
            parcel$$1.writeString(upload$$1.getId());
            parcel$$1.writeString(upload$$1.getContentTypeString());
            List<String> lines$$0 = upload$$1.getLines();
            // The count precedes the lines so read knows how many strings follow; getLines() must
            // not return null here.
            parcel$$1.writeInt(lines$$0.size());
            for (String line$$0 : lines$$0) {
                parcel$$1.writeString(line$$0);
            }
            parcel$$1.writeSerializable(upload$$1.getImages());
            parcel$$1.writeString(upload$$1.getCoverImageWide());
            parcel$$1.writeString(upload$$1.getSourceContentId());
            parcel$$1.writeString(upload$$1.getSourceContentType());
            // Booleans are written as 1 for true and 0 for false.
            parcel$$1.writeInt(upload$$1.isLoadingItem() ? 1 : 0);
            parcel$$1.writeInt(upload$$1.isFree() ? 1 : 0);
            parcel$$1.writeString(upload$$1.getStreamUrl());
            parcel$$1.writeString(upload$$1.name);
            // upload.owner must be non-null here, since its values are read without a check. Only
            // these seven owner values are carried, so any other owner field does not survive the
            // parcel.
            parcel$$1.writeString(upload$$1.owner.getId());
            parcel$$1.writeString(upload$$1.owner.firstName);
            parcel$$1.writeString(upload$$1.owner.lastName);
            parcel$$1.writeString(upload$$1.owner.username);
            parcel$$1.writeString(upload$$1.owner.phone);
            parcel$$1.writeString(upload$$1.owner.coverImageSmall);
            parcel$$1.writeString(upload$$1.owner.wideCoverImageMedium);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Upload getParcel() {
        return upload$$0;
    }

    public static final Creator<Upload$$Parcelable> CREATOR = new Creator<Upload$$Parcelable>() {
        public Upload$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Upload$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Upload$$Parcelable[] newArray(int size) {
            return new Upload$$Parcelable[size];
        }
    };

    public static Upload read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key already known returns the upload rebuilt earlier in this parcel without reading
        // further.
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Upload) identityCollection$$1.get(identity$$1);
        } else {
            // The upload is registered under a reserved key before its fields are read; meeting
            // that key again before it is finished triggers the exception above.
            int key$$0 = identityCollection$$1.reserve();
            // read sets values on upload.owner directly, so it relies on a new Upload already
            // holding an owner object.
            Upload upload$$3 = new Upload();
            identityCollection$$1.put(key$$0, upload$$3);
            upload$$3.setId(parcel$$3.readString());
            upload$$3.setContentType(parcel$$3.readString());
            int size$$0 = parcel$$3.readInt();
            // A negative count gives capacity 0 and skips the loop, so the list comes back empty.
            ArrayList<String> lines$$1 = new ArrayList<>(Math.max(size$$0, 0));
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                lines$$1.add(parcel$$3.readString());
            }
            upload$$3.setLines(lines$$1);
            upload$$3.setImages((Images) parcel$$3.readSerializable());
            upload$$3.setCoverImageWide(parcel$$3.readString());
            upload$$3.setSourceContentId(parcel$$3.readString());
            upload$$3.setSourceContentType(parcel$$3.readString());
            // A boolean is true only when the int read is exactly 1, matching the 1 or 0 written.
            upload$$3.setLoadingItem(parcel$$3.readInt() == 1);
            upload$$3.setFree(parcel$$3.readInt() == 1);
            upload$$3.setStreamUrl(parcel$$3.readString());
            upload$$3.name = parcel$$3.readString();
            // Owner values are read in the order written, id through wideCoverImageMedium; a new
            // owner field has to be added at the same spot in both methods.
            upload$$3.owner.setId(parcel$$3.readString());
            upload$$3.owner.firstName = parcel$$3.readString();
            upload$$3.owner.lastName = parcel$$3.readString();
            upload$$3.owner.username = parcel$$3.readString();
            upload$$3.owner.phone = parcel$$3.readString();
            upload$$3.owner.coverImageSmall = parcel$$3.readString();
            upload$$3.owner.wideCoverImageMedium = parcel$$3.readString();
            // The finished upload is stored under the key read at the start, for later
            // back-references in this parcel.
            identityCollection$$1.put(identity$$1, upload$$3);
            return upload$$3;
        }
    }
}
