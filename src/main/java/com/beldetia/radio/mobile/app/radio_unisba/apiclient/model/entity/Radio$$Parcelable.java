/*
 * Moves a Radio station across an Android Parcel: its playback fields and its full profile,
 * meaning contacts, social ids, the six visibility flags, transparent images and section titles.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and call the static write and
 * read, which stream values in one fixed order. RadioContent$$Parcelable calls these same statics
 * with its own collection, so a radio nested there shares its keys. A radio met twice in one
 * parcel is written once and read back as one instance.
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
 * loadingItem, free, streamUrl), then Radio's own fields in declaration order.
 */
public class Radio$$Parcelable
        implements Parcelable, ParcelWrapper<Radio> {

    private Radio radio$$0;

    public Radio$$Parcelable(Radio radio$$2) {
        this.radio$$0 = radio$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(radio$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Radio radio$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(radio$$1);
        // -1 means not seen yet; any other key (0 is null) is written alone and the reader
        // resolves it.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The key returned by put is written first; the reader registers the rebuilt radio
            // under it so later back-references find the same object.
            parcel$$1.writeInt(identityCollection$$0.put(radio$$1));
            parcel$$1.writeString(radio$$1.getId());
            parcel$$1.writeString(radio$$1.getContentTypeString());
            List<String> lines$$0 = radio$$1.getLines();
            // The line count precedes the lines so read knows how many strings follow; getLines()
            // must not return null here.
            parcel$$1.writeInt(lines$$0.size());
            for (String line$$0 : lines$$0) {
                parcel$$1.writeString(line$$0);
            }
            parcel$$1.writeSerializable(radio$$1.getImages());
            parcel$$1.writeString(radio$$1.getCoverImageWide());
            parcel$$1.writeString(radio$$1.getSourceContentId());
            parcel$$1.writeString(radio$$1.getSourceContentType());
            // Booleans are written as 1 for true and 0 for false.
            parcel$$1.writeInt(radio$$1.isLoadingItem() ? 1 : 0);
            parcel$$1.writeInt(radio$$1.isFree() ? 1 : 0);
            parcel$$1.writeString(radio$$1.getStreamUrl());
            // From here on, values are taken by direct field access. A field added to Radio is
            // only carried if it is written and read at the same position in both methods.
            parcel$$1.writeString(radio$$1.name);
            parcel$$1.writeString(radio$$1.frequency);
            parcel$$1.writeString(radio$$1.band);
            parcel$$1.writeString(radio$$1.address);
            parcel$$1.writeString(radio$$1.phoneLive);
            parcel$$1.writeString(radio$$1.website);
            parcel$$1.writeString(radio$$1.facebookPageName);
            parcel$$1.writeString(radio$$1.youtubeId);
            parcel$$1.writeString(radio$$1.twitterId);
            parcel$$1.writeString(radio$$1.instagramId);
            // The six flags follow the order of their fields; swapping two lines on only one side
            // would silently swap two flags rather than fail.
            parcel$$1.writeInt(radio$$1.phoneLiveShowEnable ? 1 : 0);
            parcel$$1.writeInt(radio$$1.websiteShowEnable ? 1 : 0);
            parcel$$1.writeInt(radio$$1.facebookShowEnable ? 1 : 0);
            parcel$$1.writeInt(radio$$1.youtubeShowEnable ? 1 : 0);
            parcel$$1.writeInt(radio$$1.twitterShowEnable ? 1 : 0);
            parcel$$1.writeInt(radio$$1.instagramShowEnable ? 1 : 0);
            parcel$$1.writeString(radio$$1.coverImageExtraLargeTransparent);
            parcel$$1.writeString(radio$$1.placeholderTransparent);
            parcel$$1.writeString(radio$$1.djSectionTitle);
            parcel$$1.writeString(radio$$1.programSectionTitle);
            // This title is the last value a radio writes; read stops after it, so an enclosing
            // stream carries on right behind it.
            parcel$$1.writeString(radio$$1.podcastSectionTitle);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Radio getParcel() {
        return radio$$0;
    }

    public static final Creator<Radio$$Parcelable> CREATOR = new Creator<Radio$$Parcelable>() {
        public Radio$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Radio$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Radio$$Parcelable[] newArray(int size) {
            return new Radio$$Parcelable[size];
        }
    };

    public static Radio read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key already known means this radio was rebuilt earlier in the same parcel, so that
        // instance is returned and no fields are read.
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Radio) identityCollection$$1.get(identity$$1);
        } else {
            // The new radio is registered under a reserved key before its fields are read; meeting
            // that reserved key again before the radio is finished triggers the exception above.
            int key$$0 = identityCollection$$1.reserve();
            Radio radio$$3 = new Radio();
            identityCollection$$1.put(key$$0, radio$$3);
            radio$$3.setId(parcel$$3.readString());
            // The RADIO type set by the constructor is overwritten by the type string that was
            // written.
            radio$$3.setContentType(parcel$$3.readString());
            int size$$0 = parcel$$3.readInt();
            // A negative count gives capacity 0 and skips the loop, so the list comes back empty.
            ArrayList<String> lines$$1 = new ArrayList<>(Math.max(size$$0, 0));
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                lines$$1.add(parcel$$3.readString());
            }
            radio$$3.setLines(lines$$1);
            radio$$3.setImages((Images) parcel$$3.readSerializable());
            radio$$3.setCoverImageWide(parcel$$3.readString());
            radio$$3.setSourceContentId(parcel$$3.readString());
            radio$$3.setSourceContentType(parcel$$3.readString());
            radio$$3.setLoadingItem(parcel$$3.readInt() == 1);
            radio$$3.setFree(parcel$$3.readInt() == 1);
            radio$$3.setStreamUrl(parcel$$3.readString());
            radio$$3.name = parcel$$3.readString();
            radio$$3.frequency = parcel$$3.readString();
            radio$$3.band = parcel$$3.readString();
            radio$$3.address = parcel$$3.readString();
            radio$$3.phoneLive = parcel$$3.readString();
            radio$$3.website = parcel$$3.readString();
            radio$$3.facebookPageName = parcel$$3.readString();
            radio$$3.youtubeId = parcel$$3.readString();
            radio$$3.twitterId = parcel$$3.readString();
            radio$$3.instagramId = parcel$$3.readString();
            // Each flag is true only for an int of exactly 1. For example, true is written as 1
            // and reads back true, while a 0 or any other int reads as false.
            radio$$3.phoneLiveShowEnable = parcel$$3.readInt() == 1;
            radio$$3.websiteShowEnable = parcel$$3.readInt() == 1;
            radio$$3.facebookShowEnable = parcel$$3.readInt() == 1;
            radio$$3.youtubeShowEnable = parcel$$3.readInt() == 1;
            radio$$3.twitterShowEnable = parcel$$3.readInt() == 1;
            radio$$3.instagramShowEnable = parcel$$3.readInt() == 1;
            radio$$3.coverImageExtraLargeTransparent = parcel$$3.readString();
            radio$$3.placeholderTransparent = parcel$$3.readString();
            radio$$3.djSectionTitle = parcel$$3.readString();
            radio$$3.programSectionTitle = parcel$$3.readString();
            radio$$3.podcastSectionTitle = parcel$$3.readString();
            // The finished radio is stored under the key read at the start, so later references in
            // this parcel resolve to it.
            identityCollection$$1.put(identity$$1, radio$$3);
            return radio$$3;
        }
    }
}
