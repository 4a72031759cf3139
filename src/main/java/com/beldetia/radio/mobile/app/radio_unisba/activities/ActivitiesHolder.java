/*
 * Binds one user activity entry to a timeline row: the content image, the date, the action phrase
 * and the content text, with a tap opening the content. Both text fields come from
 * ActivitiesActionHelper, using the entry's content type and status.
 */
package com.beldetia.radio.mobile.app.radio_unisba.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.analytics.UserActivitiesData;
import com.beldetia.radio.mobile.app.radio_unisba.databinding.ItemActivitiesBinding;
import com.beldetia.radio.mobile.app.radio_unisba.helper.FontHelper;

import org.joda.time.DateTime;

public class ActivitiesHolder extends BaseActivitiesHolder {

    ItemActivitiesBinding binding;

    public ActivitiesHolder(ItemActivitiesBinding binding) {
        super(binding.getRoot());

        this.binding = binding;

        // Bold fonts are applied once when the holder is created, not on each bind.
        FontHelper.Bold(binding.getRoot().getContext(), this.binding.tvDate);
        FontHelper.Bold(binding.getRoot().getContext(), this.binding.tvContent);
    }

    public ActivitiesHolder(ViewGroup parent) {
        this(ItemActivitiesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBind(UserActivitiesData item, int position, BaseActivity activity) {
        // Placeholder loading rows carry no content, so binding stops here.
        if (item.isLoadingItem()) return;

        // The top connector line is hidden on the first row so the timeline starts at the first
        // entry.
        binding.activitiesLineTop.setVisibility(position == 0 ? View.GONE: View.VISIBLE);

        Glide.with(binding.activitiesCircle)
                .load(item.getContent().getImages().getImage150())
                .placeholder(R.drawable.bg_blur)
                .into(binding.activitiesCircle);
        // In Joda, "YYYY" is year of era, and "hh" is a 12-hour clock, here with no AM/PM marker.
        DateTime dateTime = new DateTime(item.getTs());
        binding.tvDate.setText(dateTime.toString("dd MMM YYYY, hh:mm:ss"));
        binding.tvActivity.setText(ActivitiesActionHelper.activity(item.getContentType(), item.getStatus()));
        binding.tvContent.setText(ActivitiesActionHelper.content(item.getContentType(), item.getContent()));
        // The listener is replaced on each bind, so a recycled row opens the item it shows now.
        binding.clickArea.setOnClickListener(v -> {
            ActivitiesActionHelper.onClick(activity, item.getContent(), item.getContentType());
        });
    }
}
