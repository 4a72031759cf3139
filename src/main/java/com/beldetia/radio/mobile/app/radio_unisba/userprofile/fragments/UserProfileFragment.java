/*
 * Shows one account's profile. newInstance stores the account id, and each time the view is
 * created, loadAccount asks AccountsService for that account. The answer fills the name, title and
 * username texts and loads the profile image and cover with Glide when their URLs pass
 * UrlUtil.verifyUrl. The binding exists only between onCreateView and onDestroyView, so the
 * callbacks check it before touching views or showing a toast.
 */
package com.beldetia.radio.mobile.app.radio_unisba.userprofile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.beldetia.radio.mobile.app.radio_unisba.BaseFragment;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.UrlUtil;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.radio_unisba.databinding.FragmentUserProfileBinding;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile of one account, loaded by the id it is handed: name, username, profile image and cover.
 */
public class UserProfileFragment extends BaseFragment {

    private static final String EXTRA_ACCOUNT_ID = "accountId";

    private FragmentUserProfileBinding binding;

    /**
     * A null or empty id is stored as is, and loadAccount then makes no request, leaving the
     * layout's defaults.
     */
    public static UserProfileFragment newInstance(String accountId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ACCOUNT_ID, accountId);
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUserProfileBinding.inflate(inflater, container, false);

        // Pops this screen; nothing happens when the fragment is not attached to a manager.
        binding.btnBack.setOnClickListener(v -> {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        });

        // Called on each view creation, so a recreated view requests the account again.
        loadAccount();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void loadAccount() {
        // No arguments give a null id, which is handled like an empty one below.
        String accountId = getArguments() != null ? getArguments().getString(EXTRA_ACCOUNT_ID) : null;
        if (accountId == null || accountId.isEmpty()) {
            return;
        }
        // Captured for the toasts shown from the callbacks.
        Context context = getContext();
        ServiceGenerator.createServiceWithAuth(AccountsService.class, context)
                .getAccount(accountId)
                .enqueue(new Callback<Account>() {
                    @Override
                    public void onResponse(Call<Account> call, Response<Account> response) {
                        // A view destroyed before the answer leaves nothing to fill.
                        if (binding == null) {
                            return;
                        }
                        // Only a successful answer with a body is shown; other statuses get the
                        // network message.
                        if (response.isSuccessful() && response.body() != null) {
                            showAccount(response.body());
                        } else {
                            Toast.makeText(context, context.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Account> call, Throwable t) {
                        // A failure that arrives after the view is gone shows no toast.
                        if (binding != null) {
                            Toast.makeText(context, context.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showAccount(Account account) {
        // The joined name fills both tvName and tvTitle; firstName "Ana" with no last name gives
        // "Ana".
        String name = joinName(account.getFirstName(), account.getLastName());
        binding.tvName.setText(name);
        binding.tvTitle.setText(name);
        // Username "rina" shows as "@rina"; a null username shows "@".
        binding.tvUsername.setText(String.format("@%s", account.getUsername() != null ? account.getUsername() : ""));

        // Images load only from a valid URL; otherwise the layout's default image stays.
        String profileUrl = account.getImages() != null ? account.getImages().getImage300() : null;
        // The 150 image is the fallback when the 300 URL fails the check, for example a null
        // image300 with a valid image150.
        if (!UrlUtil.verifyUrl(profileUrl) && account.getImages() != null) {
            profileUrl = account.getImages().getImage150();
        }
        if (UrlUtil.verifyUrl(profileUrl)) {
            // Glide.with(view) ties the load to the lifecycle of the host that holds that view.
            Glide.with(binding.imgProfile).load(profileUrl).into(binding.imgProfile);
        }
        // The cover needs its own valid URL and has no fallback.
        String coverUrl = account.getWideCoverImageMedium();
        if (UrlUtil.verifyUrl(coverUrl)) {
            Glide.with(binding.imgCover).load(coverUrl).into(binding.imgCover);
        }
    }

    /**
     * "First Last", leaving out a missing part.
     */
    private static String joinName(String firstName, String lastName) {
        // ("Ana", "Lee") gives "Ana Lee", ("", "Lee") gives "Lee", and two nulls give "".
        StringBuilder builder = new StringBuilder();
        if (firstName != null && !firstName.isEmpty()) {
            builder.append(firstName);
        }
        if (lastName != null && !lastName.isEmpty()) {
            // The space goes in only after a written first name, so a last name alone has no
            // leading blank.
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(lastName);
        }
        return builder.toString();
    }

    @Override
    public String getFragmentTitle(Context context) {
        return "Profile";
    }

    @Override
    public boolean isMenuSearchVisible() {
        // The search item is hidden on this screen.
        return false;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
