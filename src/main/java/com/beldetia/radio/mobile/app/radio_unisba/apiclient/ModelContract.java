/*
 * Maps the API's content-type strings to integer category codes, and those codes to concrete
 * ModelWithAction subclasses. A Gson adapter uses that mapping to read polymorphic content items.
 * getCategoryInt trims and lower-cases the input, and getModelClass switches on its result. The
 * deserializer takes the "contentType" field of each JSON object and passes the object back to
 * Gson with the class chosen. Writing goes the other way, by runtime class. No state is kept
 * anywhere, so calls need no order.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.video.Video;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Content-type strings of the API and the category codes the screens switch on.
 */
public class ModelContract {

    /**
     * Input is trimmed and lower-cased before it is compared, so these values must stay lower-case
     * to match; " Music " matches MUSIC.
     */
    public static final String MUSIC = "music";
    public static final String RADIO = "radio";
    public static final String ACCOUNT = "account";
    public static final String UPLOAD = "upload";
    public static final String RADIO_CONTENT = "radio-content";
    public static final String ALBUM = "album";
    public static final String VIDEO = "video";
    public static final String DOCUMENT = "document";

    /**
     * The codes are not contiguous. CATEGORY_UNKNOWN is what any unmatched or null type yields.
     */
    public static final int CATEGORY_UNKNOWN = 0;
    public static final int CATEGORY_MUSIC = 1;
    public static final int CATEGORY_RADIO = 4;
    public static final int CATEGORY_ACCOUNT = 5;
    public static final int CATEGORY_UPLOAD = 6;
    public static final int CATEGORY_RADIO_CONTENT = 8;
    public static final int CATEGORY_ALBUM = 12;
    public static final int CATEGORY_VIDEO = 23;
    public static final int CATEGORY_DOCUMENT = 25;

    /**
     * Private so the class is never instantiated; only its static members and the nested adapter
     * are used.
     */
    private ModelContract() {
    }

    /**
     * Category code of a content type; null or unknown gives 0.
     */
    public static int getCategoryInt(String contentType) {
        if (contentType == null) {
            return CATEGORY_UNKNOWN;
        }
        // Locale.ROOT keeps lower-casing the same on every device locale. For example,
        // "RADIO-CONTENT" becomes "radio-content" and returns 8.
        switch (contentType.trim().toLowerCase(Locale.ROOT)) {
            case MUSIC:
                return CATEGORY_MUSIC;
            case RADIO:
                return CATEGORY_RADIO;
            case ACCOUNT:
                return CATEGORY_ACCOUNT;
            case UPLOAD:
                return CATEGORY_UPLOAD;
            case RADIO_CONTENT:
                return CATEGORY_RADIO_CONTENT;
            case ALBUM:
                return CATEGORY_ALBUM;
            case VIDEO:
                return CATEGORY_VIDEO;
            case DOCUMENT:
                return CATEGORY_DOCUMENT;
            // For example, "podcast" or "" ends here and gives 0.
            default:
                return CATEGORY_UNKNOWN;
        }
    }

    /**
     * Concrete model class for a content type; anything unknown is read as an Album.
     */
    public static Class<? extends ModelWithAction> getModelClass(String contentType) {
        // Going through getCategoryInt applies the same trimming and case rules; "Video" gives 23
        // and then Video.class.
        switch (getCategoryInt(contentType)) {
            case CATEGORY_MUSIC:
                return Music.class;
            case CATEGORY_RADIO:
                return Radio.class;
            case CATEGORY_ACCOUNT:
                return Account.class;
            case CATEGORY_UPLOAD:
                return Upload.class;
            case CATEGORY_RADIO_CONTENT:
                return RadioContent.class;
            case CATEGORY_VIDEO:
                return Video.class;
            case CATEGORY_DOCUMENT:
                return Document.class;
            // CATEGORY_ALBUM, CATEGORY_UNKNOWN and any other code share this branch. An item with
            // a missing or unrecognized type is therefore built as an Album instead of failing.
            case CATEGORY_ALBUM:
            default:
                return Album.class;
        }
    }

    /**
     * Reads a ModelWithAction as the subclass its own "contentType" names, and writes one with
     * the fields of its runtime class. Register it for ModelWithAction.class only (not as a
     * hierarchy adapter), so the subclasses keep Gson's reflective adapters.
     */
    public static class ModelWithActionDeserializer implements JsonDeserializer<ModelWithAction>, JsonSerializer<ModelWithAction> {

        @Override
        public ModelWithAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON null becomes a null item rather than an error.
            if (json == null || json.isJsonNull()) {
                return null;
            }
            // An array or a bare value cannot hold a contentType field, so it is rejected with the
            // offending element in the message.
            if (!json.isJsonObject()) {
                throw new JsonParseException("A content item must be a JSON object: " + json);
            }
            JsonObject object = json.getAsJsonObject();
            String contentType = null;
            JsonElement type = object.get("contentType");
            // Only a primitive is read; a number such as 5 reads as "5", maps to no category and
            // gives Album. An object or array here counts as absent.
            if (type != null && type.isJsonPrimitive()) {
                contentType = type.getAsString();
            }
            // getModelClass never returns ModelWithAction itself, so this call resolves to the
            // subclass's reflective adapter and does not re-enter this deserializer.
            return context.deserialize(object, getModelClass(contentType));
        }

        @Override
        public JsonElement serialize(ModelWithAction src, Type typeOfSrc, JsonSerializationContext context) {
            // A null item is written as JSON null.
            if (src == null) {
                return JsonNull.INSTANCE;
            }
            // Serializing by src.getClass() rather than typeOfSrc writes the subclass's own
            // fields. The transient source tags and loading flag are left out.
            return context.serialize(src, src.getClass());
        }
    }
}
