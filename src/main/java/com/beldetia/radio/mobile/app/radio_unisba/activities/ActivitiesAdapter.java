/*
 * Pages the logged-in user's activity history from the analytics service into an endless-scroll
 * list, ten entries per request. The constructor builds the service and calls the base initData.
 * onLoadMore appends a placeholder loading row before fetching the next page, and getItemViewType
 * marks that row so onCreateViewHolder gives it a loading holder. Each response hands its entries
 * to the base class and reports whether more pages remain.
 */
package com.beldetia.radio.mobile.app.radio_unisba.activities;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.SvaraApplication;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.analytics.AnalyticsFilter;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.analytics.UserActivities;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.analytics.UserActivitiesData;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.AnalyticsService;

public class ActivitiesAdapter extends EndlessScrollAdapter<UserActivitiesData, BaseActivitiesHolder> {

    BaseActivity baseActivity;
    AnalyticsService analyticsService;

    public ActivitiesAdapter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        analyticsService = ServiceGenerator.createServiceAnalytics(AnalyticsService.class, baseActivity);
        initData();
    }

    @Override
    public int getItemViewType(int position) {
        // Loading rows use view type 101, which onCreateViewHolder checks; every other row keeps
        // the base type.
        if (get(position).isLoadingItem()) {
            return 101;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseActivitiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101) {
            return new ActivitiesLoadingHolder(parent);
        }

        return new ActivitiesHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseActivitiesHolder holder, int position) {
        holder.onBind(get(position), position, baseActivity);
    }

    public void getData(@Nullable ActivitiesAdapter.refresh callback, int page) {

        AnalyticsFilter analyticsFilter = new AnalyticsFilter();
        // The filter limits results to the logged-in app user's id, and the request asks for 10
        // entries of the given page.
        analyticsFilter.addAppId(AuthenticationUtils.getLoggeInAppUserId(SvaraApplication.getAppContext()));

        analyticsService.getUserActivities(AuthenticationUtils.getLoggeInUserId(SvaraApplication.getAppContext()), page , 10, analyticsFilter).enqueue(new ResponseHelper<UserActivities>() {
            @Override
            public void onSuccess(UserActivities data) {

                onLoadFinished(data.getData());

                // When no next page exists, loading stops; otherwise the flag is reset so further
                // scrolling can load again.
                if (!data.isHasNext()) {
                    onNoMoreData();
                } else setNoMoreData(false);
                setLoading(false);
                if (callback != null) callback.done();
            }

            @Override
            public void onError(String message) {
                // An error stops paging, marks the first load finished and reports a connection
                // error. It then drops a trailing null or loading row, so the placeholder added by
                // onLoadMore does not stay on screen.
                setLoading(false);
                onNoMoreData();
                notifyFirstLoadFinish();
                errorConnection();
                if (getItemCount() > 0 &&
                        (get(getItemCount() - 1) == null || get(getItemCount() - 1).isLoadingItem()))
                    remove(getItemCount() - 1);
                if (callback != null) callback.done();
            }
        });
    }

    private UserActivitiesData getLoadingModel() {
        UserActivitiesData m = new UserActivitiesData();
        m.setLoadingItem(true);
        return m;
    }

    @Override
    public void onLoadMore(int total, int currentPage) {
        // The loading row is added only when the list already has items, so the first load shows
        // no placeholder row.
        if (getItemCount() > 0) {
            add(getLoadingModel());
        }

        getData(null, currentPage);
    }

    /**
     * Run once a request finishes, on success or error, so a caller can stop its own refresh
     * indicator.
     */
    public interface refresh {
        void done();
    }
}
