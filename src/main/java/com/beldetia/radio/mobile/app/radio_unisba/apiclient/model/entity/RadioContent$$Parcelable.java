/*
 * Moves a recorded radio piece across an Android Parcel. Its playback fields and name are streamed
 * directly, and its radio is handed to Radio$$Parcelable's static write and read with the same
 * IdentityCollection. Sharing one collection means the piece and its radio draw keys from one
 * counter, so a radio that appears more than once in the stream is written once and rebuilt as a
 * single instance. writeToParcel and CREATOR each start a fresh collection, so this sharing holds
 * only within one parcel.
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
 * loadingItem, free, streamUrl), then name and the radio (through Radio$$Parcelable).
 */
public class RadioContent$$Parcelable
        implements Parcelable, ParcelWrapper<RadioContent> {

    private RadioContent radioContent$$0;

    public RadioContent$$Parcelable(RadioContent radioContent$$2) {
        this.radioContent$$0 = radioContent$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(radioContent$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(RadioContent radioContent$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(radioContent$$1);
        // -1 means not seen yet; any other key (0 is null) is written alone and the reader
        // resolves it.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The key from put is written first so the reader can register the rebuilt piece under
            // the same key.
            parcel$$1.writeInt(identityCollection$$0.put(radioContent$$1));
            parcel$$1.writeString(radioContent$$1.getId());
            parcel$$1.writeString(radioContent$$1.getContentTypeString());
            List<String> lines$$0 = radioContent$$1.getLines();
            // The count precedes the lines so read knows how many strings follow; getLines() must
            // not return null here.
            parcel$$1.writeInt(lines$$0.size());
            for (String line$$0 : lines$$0) {
                parcel$$1.writeString(line$$0);
            }
            parcel$$1.writeSerializable(radioContent$$1.getImages());
            parcel$$1.writeString(radioContent$$1.getCoverImageWide());
            parcel$$1.writeString(radioContent$$1.getSourceContentId());
            parcel$$1.writeString(radioContent$$1.getSourceContentType());
            // Booleans are written as 1 or 0 and read back as true only for exactly 1.
            parcel$$1.writeInt(radioContent$$1.isLoadingItem() ? 1 : 0);
            parcel$$1.writeInt(radioContent$$1.isFree() ? 1 : 0);
            parcel$$1.writeString(radioContent$$1.getStreamUrl());
            parcel$$1.writeString(radioContent$$1.name);
            // The radio goes last, inside this stream rather than as a separate Parcelable. A
            // radio already keyed in this collection is written only as its key, and a null radio
            // takes the same key path.
            Radio$$Parcelable.write(radioContent$$1.radio, parcel$$1, flags, identityCollection$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RadioContent getParcel() {
        return radioContent$$0;
    }

    public static final Creator<RadioContent$$Parcelable> CREATOR = new Creator<RadioContent$$Parcelable>() {
        public RadioContent$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new RadioContent$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public RadioContent$$Parcelable[] newArray(int size) {
            return new RadioContent$$Parcelable[size];
        }
    };

    public static RadioContent read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key already known returns the piece rebuilt earlier in this parcel without reading
        // further.
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RadioContent) identityCollection$$1.get(identity$$1);
        } else {
            // The piece is registered before its radio is read, which keeps the reader's key order
            // the same as the writer's: first the piece, then the radio.
            int key$$0 = identityCollection$$1.reserve();
            RadioContent radioContent$$3 = new RadioContent();
            identityCollection$$1.put(key$$0, radioContent$$3);
            radioContent$$3.setId(parcel$$3.readString());
            // The RADIO_CONTENT type from the constructor is replaced by the written type string.
            radioContent$$3.setContentType(parcel$$3.readString());
            int size$$0 = parcel$$3.readInt();
            // A negative count gives capacity 0 and skips the loop, so the list comes back empty.
            ArrayList<String> lines$$1 = new ArrayList<>(Math.max(size$$0, 0));
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                lines$$1.add(parcel$$3.readString());
            }
            radioContent$$3.setLines(lines$$1);
            radioContent$$3.setImages((Images) parcel$$3.readSerializable());
            radioContent$$3.setCoverImageWide(parcel$$3.readString());
            radioContent$$3.setSourceContentId(parcel$$3.readString());
            radioContent$$3.setSourceContentType(parcel$$3.readString());
            radioContent$$3.setLoadingItem(parcel$$3.readInt() == 1);
            radioContent$$3.setFree(parcel$$3.readInt() == 1);
            radioContent$$3.setStreamUrl(parcel$$3.readString());
            radioContent$$3.name = parcel$$3.readString();
            // This must stay the last read, to match the write. It uses the same collection, so a
            // radio key seen earlier resolves to the instance already built.
            radioContent$$3.radio = Radio$$Parcelable.read(parcel$$3, identityCollection$$1);
            // The finished piece is stored under the key read at the start, for later
            // back-references.
            identityCollection$$1.put(identity$$1, radioContent$$3);
            return radioContent$$3;
        }
    }
}
