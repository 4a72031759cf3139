/*
 * Builds one list page from its arguments. The factories store a type, a title and either a copied
 * host or show list or a radio id, and onCreate reads them to create exactly one of three
 * adapters. Hosts and shows are filled straight from the arguments, while contents come from a
 * single RadioService request whose answer is added when it arrives. onCreateView then attaches
 * whichever adapter is non-null to the RecyclerView, so adapters created in onCreate outlive a
 * recreated view. A missing or unknown type falls into the contents branch.
 */
package com.beldetia.radio.mobile.app.radio_unisba.radioprofile.moreinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.BaseFragment;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Host;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.radio_unisba.radioprofile.FeaturedHostAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.radioprofile.RadioContentAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.radioprofile.ShowsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "more" page of a radio profile section: all hosts or all shows it is handed, or the radio's
 * contents, loaded here.
 */
public class RadioMoreInfoFragment extends BaseFragment {

    /**
     * Argument keys; EXTRA_TYPE holds one of the TYPE_ values below.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_HOSTS = "hosts";
    private static final String EXTRA_SHOWS = "shows";
    private static final String EXTRA_RADIO_ID = "radioId";

    private static final String TYPE_HOSTS = "hosts";
    private static final String TYPE_SHOWS = "shows";
    private static final String TYPE_CONTENTS = "contents";

    /**
     * Page size of the one contents request, which always starts at offset 0; no later page is
     * asked for.
     */
    private static final int CONTENTS_LIMIT = 20;

    private FeaturedHostAdapter hostAdapter;
    private ShowsAdapter showsAdapter;
    private RadioContentAdapter contentAdapter;

    /**
     * The list is copied into the arguments, so later changes to the caller's list do not show.
     */
    public static RadioMoreInfoFragment newMoreHostsInstance(List<Host> hosts, String title) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, TYPE_HOSTS);
        args.putString(EXTRA_TITLE, title);
        // A null list is stored as an empty one, so onCreate still finds a list and the page shows
        // no rows.
        args.putSerializable(EXTRA_HOSTS, hosts != null ? new ArrayList<>(hosts) : new ArrayList<Host>());
        return newInstance(args);
    }

    public static RadioMoreInfoFragment newMoreShowsInstance(List<Show> shows, String title) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, TYPE_SHOWS);
        args.putString(EXTRA_TITLE, title);
        // A null list is handled the same way as for hosts.
        args.putSerializable(EXTRA_SHOWS, shows != null ? new ArrayList<>(shows) : new ArrayList<Show>());
        return newInstance(args);
    }

    public static RadioMoreInfoFragment newMoreContentsInstance(String radioId, String title) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, TYPE_CONTENTS);
        args.putString(EXTRA_TITLE, title);
        // A null id is stored as is; loadContents then returns without a request and the list
        // stays empty.
        args.putString(EXTRA_RADIO_ID, radioId);
        return newInstance(args);
    }

    private static RadioMoreInfoFragment newInstance(Bundle args) {
        RadioMoreInfoFragment fragment = new RadioMoreInfoFragment();
        // Because the values sit in the arguments, they are handed back when the framework
        // recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter is filled once here, so it keeps its items when the view is recreated.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getType gives null when there are no arguments, and null, like any value other than
        // hosts or shows, takes the contents branch.
        String type = getType();
        if (TYPE_HOSTS.equals(type)) {
            hostAdapter = new FeaturedHostAdapter(getBaseActivity());
            // The cast matches the ArrayList that newMoreHostsInstance stores under the same key.
            ArrayList<Host> hosts = (ArrayList<Host>) requireArguments().getSerializable(EXTRA_HOSTS);
            if (hosts != null) {
                hostAdapter.add(hosts);
            }
        } else if (TYPE_SHOWS.equals(type)) {
            // Integer.MAX_VALUE lifts ShowsAdapter's row cap, so every show handed in becomes a
            // row.
            showsAdapter = new ShowsAdapter(getBaseActivity(), Integer.MAX_VALUE);
            ArrayList<Show> shows = (ArrayList<Show>) requireArguments().getSerializable(EXTRA_SHOWS);
            if (shows != null) {
                showsAdapter.add(shows);
            }
        } else {
            contentAdapter = new RadioContentAdapter(getBaseActivity());
            loadContents();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView rvList = view.findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // onCreate runs before this and always sets exactly one adapter, which these checks pick
        // out.
        if (hostAdapter != null) {
            rvList.setAdapter(hostAdapter);
        } else if (showsAdapter != null) {
            rvList.setAdapter(showsAdapter);
        } else {
            rvList.setAdapter(contentAdapter);
        }
        return view;
    }

    private void loadContents() {
        // requireArguments throws when the fragment has no arguments; the three factories always
        // set them.
        String radioId = requireArguments().getString(EXTRA_RADIO_ID);
        if (radioId == null) {
            return;
        }
        // Captured once for the toasts; the callbacks still check getContext() so that nothing is
        // shown once the fragment is detached.
        Context context = getContext();
        ServiceGenerator.createServiceWithAuth(RadioService.class, context)
                .getRadioContents(radioId, 0, CONTENTS_LIMIT)
                .enqueue(new Callback<DataListModel>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                        // Only a successful answer with a body is added; a failing status falls
                        // through to the toast.
                        if (response.isSuccessful() && response.body() != null) {
                            // Added as the profile's contents section adds them.
                            List modelData = response.body().getDataList();
                            // The list is passed raw, which is why the method suppresses unchecked
                            // warnings.
                            contentAdapter.add(modelData);
                        } else if (getContext() != null) {
                            Toast.makeText(context, context.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DataListModel> call, Throwable t) {
                        // Transport failures show the same message as error statuses.
                        if (getContext() != null) {
                            Toast.makeText(context, context.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private String getType() {
        return getArguments() != null ? getArguments().getString(EXTRA_TYPE) : null;
    }

    @Override
    public String getFragmentTitle(Context context) {
        // A missing title gives an empty string, never null.
        String title = getArguments() != null ? getArguments().getString(EXTRA_TITLE) : null;
        return title != null ? title : "";
    }

    @Override
    public boolean isMenuSearchVisible() {
        // The search item is hidden on this page.
        return false;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        // Only the shows adapter is passed to removeCallbackFinishLoad; on host and content pages
        // this does nothing.
        if (showsAdapter != null) {
            removeCallbackFinishLoad(showsAdapter);
        }
    }

    @Override
    public void deleteSelected(int position) {

    }
}
