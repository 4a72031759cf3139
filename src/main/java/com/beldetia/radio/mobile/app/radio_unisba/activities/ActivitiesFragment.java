/*
 * Shows the user's activity history in a vertical list with endless scrolling and pull-to-refresh.
 * The adapter is created once in onCreate, so loaded data survives the view being recreated.
 * onCreateView rebuilds the layout manager and scroll listener and registers this fragment for the
 * adapter's load callbacks. Those callbacks hide the loading spinner, enable pull-to-refresh, and
 * show or hide the empty-state view.
 */
package com.beldetia.radio.mobile.app.radio_unisba.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.BaseFragment;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.databinding.ActivitiesFragmentBinding;

public class ActivitiesFragment extends BaseFragment implements EndlessScrollAdapter.FirstLoadFinishedListener, EndlessScrollAdapter.onLoadFinishState {

    ActivitiesAdapter activitiesAdapter;
    ActivitiesFragmentBinding binding;
    LinearLayoutManager linearLayoutManager;
    EndlessScrollAdapter.EndlessScrollListener endlessScrollListener;

    @Override
    public String getFragmentTitle(Context context) {
        return "Activities";
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitiesAdapter = new ActivitiesAdapter(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivitiesFragmentBinding.inflate(inflater, container, false);

        activitiesAdapter.setFirstLoadFinishedListener(this);
        activitiesAdapter.setOnLoadFinishState(this);
        if (endlessScrollListener != null)
            binding.rvContent.removeOnScrollListener(endlessScrollListener);

        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // The listener is an inner class of the adapter, so it pages this adapter based on this
        // layout manager's scroll position.
        endlessScrollListener = activitiesAdapter.new EndlessScrollListener(linearLayoutManager);
        binding.rvContent.setLayoutManager(linearLayoutManager);
        binding.rvContent.setAdapter(activitiesAdapter);
        binding.swipeRefresh.setRefreshing(false);
        // Pull-to-refresh stays disabled until a load callback enables it, so a refresh cannot
        // start during the first load.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            activitiesAdapter.refresh();
        });
        binding.rvContent.addOnScrollListener(endlessScrollListener);

        // If data was already loaded before the view was recreated, no callback will hide the
        // spinner or enable pull-to-refresh, so both are done here.
        if (!activitiesAdapter.isFirstLoad()) {
            binding.loadingContainer.spinKit.setVisibility(View.GONE);
            binding.swipeRefresh.setEnabled(true);
        }
        return binding.getRoot();
    }

    @Override
    public void onFirstLoadFinished() {
        binding.loadingContainer.spinKit.setVisibility(View.GONE);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Data arrived, so any empty-state view left from an earlier empty or failed load is hidden.
     */
    @Override
    public void onLoadFinish() {
        binding.loadingContainer.spinKit.setVisibility(View.GONE);
        binding.emptyState.viewNoContent.setVisibility(View.GONE);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * The interface requires this, and this screen takes no action on it.
     */
    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void onEmpty() {
        binding.loadingContainer.spinKit.setVisibility(View.GONE);
        binding.emptyState.viewNoContent.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onConectionError() {
        binding.loadingContainer.spinKit.setVisibility(View.GONE);
        binding.emptyState.viewNoContent.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void deleteSelected(int posisi) {

    }
}
