/*
 * Lets a PlayableVideo travel through an Android Parcel by wrapping it in a Parcelable, using
 * Parceler's IdentityCollection to track instances. write emits an identity key, and only for an
 * instance not yet seen it also emits the raw and hls strings. read mirrors that order: it builds
 * a new object for an unseen key and returns the cached one for a repeated key. The two methods
 * must stay in step, because a field added to one without the other misaligns every later read.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayableVideo$$Parcelable
        implements Parcelable, ParcelWrapper<PlayableVideo> {

    private PlayableVideo playableVideo;

    public PlayableVideo$$Parcelable(PlayableVideo playableVideo) {
        this.playableVideo = playableVideo;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A fresh IdentityCollection for each top-level write means keys only deduplicate within
        // this one parcel operation.
        write(playableVideo, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(PlayableVideo playableVideo$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        // getKey gives -1 for an instance not yet written. Any other value means the same object
        // was already written in this parcel, so only its key is emitted.
        int identity$$1 = identityCollection$$1.getKey(playableVideo$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // put assigns and returns the new key, which is written before the strings so read can
            // register the object under that same key.
            parcel$$1.writeInt(identityCollection$$1.put(playableVideo$$1));
            parcel$$1.writeString(playableVideo$$1.raw);
            parcel$$1.writeString(playableVideo$$1.hls);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PlayableVideo getParcel() {
        return playableVideo;
    }

    public static final Creator<PlayableVideo$$Parcelable> CREATOR = new Creator<PlayableVideo$$Parcelable>() {
        public PlayableVideo$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new PlayableVideo$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        public PlayableVideo$$Parcelable[] newArray(int size) {
            return new PlayableVideo$$Parcelable[size];
        }
    };

    public static PlayableVideo read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$1.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved key that is still unfilled means something refers back to an object still
            // being built. That cannot be resolved here, so reading stops with an exception.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PlayableVideo) identityCollection$$1.get(identity$$1);
        } else {
            // The new instance is registered under a reserved key before its strings are read, so
            // a reference to it met during its own reading is detected rather than recursing.
            int key$$1 = identityCollection$$1.reserve();
            PlayableVideo video$$0 = new PlayableVideo();
            identityCollection$$1.put(key$$1, video$$0);
            video$$0.raw = parcel$$1.readString();
            video$$0.hls = parcel$$1.readString();
            // Registering it under the key read from the parcel lets later occurrences of that key
            // return this same object.
            identityCollection$$1.put(identity$$1, video$$0);
            return video$$0;
        }
    }
}
