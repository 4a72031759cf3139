package com.beldetia.radio.mobile.app.radio_unisba.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.UrlUtil;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.startupPopup.StartupPopupItem;
import com.beldetia.radio.mobile.app.radio_unisba.startupPopup.StartupPreference;
import com.bumptech.glide.Glide;

/**
 * Shows one startup popup; when it closes, "don't show again" is stored for its id and the dismiss
 * listener is told, which moves the popup chain on.
 */
public class StartupDialog extends DialogFragment {

    /**
     * The item goes into the arguments as a Serializable, so it survives recreation while the
     * listener does not.
     */
    private static final String EXTRA_ITEM = "startupPopupItem";

    // Not parcelable, so it is kept in a field instead of the arguments; a dialog recreated by the
    // system has none and only closes.
    private DialogInterface.OnDismissListener onDismissListener;

    private CheckBox cbDontShow;

    public static StartupDialog newInstance(StartupPopupItem item, DialogInterface.OnDismissListener onDismiss) {
        Bundle args = new Bundle();
        // A null item is allowed; the views then keep their layout defaults.
        args.putSerializable(EXTRA_ITEM, item);
        StartupDialog dialog = new StartupDialog();
        dialog.setArguments(args);
        dialog.onDismissListener = onDismiss;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_startup, container, false);
        ImageView imgBanner = view.findViewById(R.id.imgBanner);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        // Kept in a field so onDismiss can read the choice; it stays null if the view was never
        // created.
        cbDontShow = view.findViewById(R.id.cbDontShow);
        Button btnClose = view.findViewById(R.id.btnClose);

        StartupPopupItem item = getItem();
        if (item != null) {
            tvTitle.setText(item.getTitle());
            tvMessage.setText(item.getMessage());
            // An image URL that fails the check hides the banner instead of loading nothing into
            // it.
            if (UrlUtil.verifyUrl(item.getImageUrl())) {
                Glide.with(this).load(item.getImageUrl()).into(imgBanner);
            } else {
                imgBanner.setVisibility(View.GONE);
            }
        }

        // dismiss() leads to onDismiss, which records the checkbox state.
        btnClose.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Checked here, so closing by the button, back or outside touch all keep the choice.
        StartupPopupItem item = getItem();
        // The checkbox's own context is used, so no attached fragment is needed to store the
        // preference.
        if (cbDontShow != null && cbDontShow.isChecked() && item != null) {
            Context context = cbDontShow.getContext();
            StartupPreference.setShow(context, item.getId(), false);
        }
        // The dialog closes first, and the listener runs after, so the next popup in the chain
        // follows this one.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    private StartupPopupItem getItem() {
        if (getArguments() == null) {
            return null;
        }
        // Null when the item key is absent or stored as null.
        return (StartupPopupItem) getArguments().getSerializable(EXTRA_ITEM);
    }
}
