/*
 * Dialog fragment that shows a title and a category label for a content item. newInstance packs
 * the category code and the wrapped model into the arguments, which survive recreation.
 * onCreateView unwraps them, picks the title through getItemTitle and the label through
 * getCategoryName, and shows placeholder text when no title is found.
 */
package com.beldetia.radio.mobile.app.radio_unisba.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Upload;

import org.parceler.Parcels;

/**
 * The "more" action menu of a content item: shows which item and of which category it is. The
 * model may be null when the item has not loaded yet.
 */
public class ActionDialog extends DialogFragment {

    /**
     * Argument keys that newInstance writes and onCreateView reads back.
     */
    private static final String EXTRA_CATEGORY = "category";
    private static final String EXTRA_MODEL = "model";

    /**
     * The model is a Parceler wrapper (Parcels.wrap); null is accepted.
     */
    public static ActionDialog newInstance(int category, Parcelable model) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_CATEGORY, category);
        args.putParcelable(EXTRA_MODEL, model);
        ActionDialog dialog = new ActionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_action, container, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubtitle = view.findViewById(R.id.tvSubtitle);

        // Defaults used when there are no arguments: no model gives the placeholder title, and
        // category 0 gets whatever label it maps to.
        int category = 0;
        Object model = null;
        if (getArguments() != null) {
            category = getArguments().getInt(EXTRA_CATEGORY);
            // A null model is accepted by newInstance, so unwrapping is skipped for it;
            // Parcels.unwrap gives back the wrapped model object.
            Parcelable wrapped = getArguments().getParcelable(EXTRA_MODEL);
            if (wrapped != null) {
                model = Parcels.unwrap(wrapped);
            }
        }

        String title = getItemTitle(model);
        tvTitle.setText(title != null ? title : "Not loaded yet");
        tvSubtitle.setText(getCategoryName(category));
        return view;
    }

    /**
     * The first line of the item, else its name; null when there is no item.
     */
    private static String getItemTitle(Object model) {
        // instanceof is false for null, so this covers both a missing model and a model of another
        // type.
        if (!(model instanceof ModelWithAction)) {
            return null;
        }
        ModelWithAction item = (ModelWithAction) model;
        // The first line is used only when the list exists, is non-empty and its first entry is
        // non-null; for example, lines [null, "b"] fall through to the name.
        if (item.getLines() != null && !item.getLines().isEmpty() && item.getLines().get(0) != null) {
            return item.getLines().get(0);
        }
        // A name is looked up only for these four types; any other item goes straight to its id.
        String name = null;
        if (item instanceof Radio) {
            name = ((Radio) item).getName();
        } else if (item instanceof Music) {
            name = ((Music) item).getName();
        } else if (item instanceof Upload) {
            name = ((Upload) item).getName();
        } else if (item instanceof RadioContent) {
            name = ((RadioContent) item).getName();
        }
        // The id is the last fallback and may itself be null, which the caller shows as the
        // placeholder.
        return name != null ? name : item.getId();
    }

    /**
     * Names of the category codes of ModelContract.getCategoryInt.
     */
    private static String getCategoryName(int category) {
        switch (category) {
            case ModelContract.CATEGORY_MUSIC:
                return "Music";
            case ModelContract.CATEGORY_RADIO:
                return "Radio";
            case ModelContract.CATEGORY_ACCOUNT:
                return "Account";
            case ModelContract.CATEGORY_UPLOAD:
                return "Podcast";
            case ModelContract.CATEGORY_RADIO_CONTENT:
                return "Radio Content";
            case ModelContract.CATEGORY_ALBUM:
                return "Album";
            case ModelContract.CATEGORY_VIDEO:
                return "Video";
            case ModelContract.CATEGORY_DOCUMENT:
                return "Document";
            default:
                // Any code without a case reads as the generic label.
                return "Content";
        }
    }
}
