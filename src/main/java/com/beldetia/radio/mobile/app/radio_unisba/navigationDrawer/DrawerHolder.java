/*
 * Inflates and fills one drawer row: an icon, a label, an optional count badge, and a click that
 * runs the entry's own action.
 */
package com.beldetia.radio.mobile.app.radio_unisba.navigationDrawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.R;

public class DrawerHolder extends RecyclerView.ViewHolder {
    private ImageView imgIcon;
    private TextView tvName, tvBadge;
    private View bgBadge;

    /**
     * Badge views start hidden, so a freshly inflated row shows no badge until a bind decides
     * otherwise.
     */
    private DrawerHolder(View itemView) {
        super(itemView);
        imgIcon = itemView.findViewById(R.id.imgIcon);
        tvName = itemView.findViewById(R.id.tvName);
        tvBadge = itemView.findViewById(R.id.tvBadge);
        bgBadge = itemView.findViewById(R.id.bgBadge);

        tvBadge.setVisibility(View.GONE);
        bgBadge.setVisibility(View.GONE);
    }

    public void onBindViewHolder(DrawerMenuModel menuModel, BaseActivity baseActivity) {
        imgIcon.setImageResource(menuModel.getIconRes());
        tvName.setText(menuModel.getName());

        // The badge shows only when the entry allows it and the count is positive; for example,
        // count 3 shows "3" and count 0 hides it. The else branch is needed because a recycled row
        // may still show an earlier badge.
        if (menuModel.isShowBadge() && menuModel.getBadgeCount() > 0) {
            tvBadge.setText(String.format("%s", menuModel.getBadgeCount()));
            tvBadge.setVisibility(View.VISIBLE);
            bgBadge.setVisibility(View.VISIBLE);
        } else {
            tvBadge.setVisibility(View.GONE);
            bgBadge.setVisibility(View.GONE);
        }

        // Replaced on every bind, so a recycled row runs the action of the entry it now shows.
        itemView.setOnClickListener(view -> {
                    menuModel.onClick();
                }
        );
    }

    DrawerHolder(ViewGroup parent) {
        // Inflates with the parent for layout params but does not attach the view; RecyclerView
        // adds it itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_drawer, parent, false));
    }
}
