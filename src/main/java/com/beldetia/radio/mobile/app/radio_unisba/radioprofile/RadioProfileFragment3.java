/*
 * Shows one radio station's profile screen: the header with cover art and name, the contact and
 * social rows, previews of hosts, shows and contents, curation pages, and the play, share, follow
 * and stay-tune controls. Arguments written by the newInstance factories are read back in
 * onCreate, which also builds the adapters and the authenticated services. onCreateView binds the
 * views, sends two separate favourite-state requests, and calls loadContent. loadContent sends
 * four requests at once and counts their completions to stop the refresh spinner; when the profile
 * arrives it is stored in mRadio, updateView fills the header and may start playback, and
 * loadCuration fetches curation pages. Until the profile arrives mRadio is null, so every action
 * that needs it returns without doing anything.
 */
package com.beldetia.radio.mobile.app.radio_unisba.radioprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.BaseFragment;
import com.beldetia.radio.mobile.app.radio_unisba.PlaceholderUtil;
import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.Util;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.LoadingCounter;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Host;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.favorites.RadioFavorite;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.radio_unisba.dialog.ActionDialog;
import com.beldetia.radio.mobile.app.radio_unisba.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.radio_unisba.helper.share.Share;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.radioprofile.moreinfo.RadioMoreInfoFragment;
import com.beldetia.radio.mobile.app.radio_unisba.radioprofile.rundown.RundownFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles every clickable view itself through onClick, which dispatches on the view id. The
 * stay-tune button and the more-options icon use lambdas instead.
 */
public class RadioProfileFragment3 extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "RadioProfileFragment";
    /**
     * Passed to ShowsAdapter in onCreate as the size of the shows preview.
     */
    public static final int NB_SHOWS_PREVIEW = 5;

    public static final String EXTRA_RADIO_ID = "radioId";
    public static final String EXTRA_IS_FORCE_PLAY = "radioIsForcePlay";
    public static final String EXTRA_RADIO_LIST = "radioList";
    public static final String EXTRA_RADIO_POSITION = "radioPosition";
    public static final String EXTRA_NAME = "radioName";

    private RecyclerView mRvShows;
    private ShowsAdapter mShowsAdapter;

    private RecyclerView mRvHost;
    private FeaturedHostAdapter mFeaturedHostAdapter;

    private RecyclerView mRvContent;
    private RadioContentAdapter mRadioContentAdapter;

    private RecyclerView mRvInfo;
    private InfoAdapter mInfoAdapter;

    private SwipeRefreshLayout mSwipeContainer;

    /**
     * Playback queue passed in by the four-argument factory. When it is replaced from the
     * arguments in onCreate it may be null, so playMedia checks for null before using it.
     */
    private List<PlayableModel> mMedias = new ArrayList<>();
    /**
     * Index into mMedias of the item to start. playMedia uses the list only when this index is
     * smaller than the list size.
     */
    private int mRadioPosition = 0;

    private TextView mTvAddress;
    private TextView mTvWebsite;
    private TextView mTvPhone;
    private TextView mTvYoutube;
    private TextView mTvFacebook;
    private TextView mTvTwitter;
    private TextView mTvInstagram;
    private TextView mTvNoHostInfo;
    private TextView mTvNoShowInfo;
    private TextView mTvNoContentInfo;
    private ImageView imgPhone;
    private ImageView imgWeb;
    private ImageView imgYoutube;
    private ImageView imgIg;
    private ImageView imgTwitter;
    private ImageView imgFacebook;
    private ImageView imgMore;
    private View containerShows;
    private View containerContent;
    private View containerHost;
    private Button btnStayTune;

    private ImageView mImageHeader;
    private TextView mTvRadioName;
    private RadioService mRadioService;
    private FavoritesService mFavoritesService;
    /**
     * Read with getBoolean, so it is false when the argument was never set. It is cleared in
     * onPause and on pull-to-refresh, so a later profile load in this instance does not start
     * playback again.
     */
    private Boolean isForcePlay;

    private ImageView btnFollow;
    private ImageView btnUnFollow;
    private ImageView mImgMoreContents;

    /**
     * Stays null until a successful profile response on an attached fragment; updateView,
     * playMedia, Share, follow, unfollow and the more-screen clicks all check for null first.
     */
    private Radio mRadio;
    private String mRadioId;
    private CurationAdapter mCurationAdapter;
    AppBarLayout appBarLayout;
    private View titleBackground;
    /**
     * Mirrors the state last applied by switchTuneButton and decides whether a stay-tune click
     * subscribes or unsubscribes.
     */
    private boolean isSubscribe = false;
    /**
     * Lets the curation list keep up to fifty off-screen item views without rebinding them, which
     * matters because nested scrolling is off for that list.
     */
    private static final int RECYCLER_VIEW_CACHE_SIZE = 50;

    /**
     * Shared callback for the curation request. A successful body is appended to the curation
     * adapter, and errors are ignored, so the curation section simply stays empty when the request
     * fails.
     */
    private BaseCallback<List<CurationPagesMetadata>> mCurationPagesCallback = new BaseCallback<List<CurationPagesMetadata>>() {
        @Override
        public void onSuccess(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
            mCurationAdapter.add(response.body());
        }

        @Override
        public void onError() {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast with a NullPointerException when the fragment was created without arguments,
        // so it must be built through one of the newInstance factories.
        Objects.requireNonNull(getArguments());
        mRadioId = getArguments().getString(EXTRA_RADIO_ID);
        isForcePlay = getArguments().getBoolean(EXTRA_IS_FORCE_PLAY);
        // Absent for the one- and two-argument factories, which leaves playMedia with no queue so
        // it plays the radio itself.
        mMedias = Parcels.unwrap(getArguments().getParcelable(EXTRA_RADIO_LIST));
        // Defaults to 0 when no position was passed.
        mRadioPosition = getArguments().getInt(EXTRA_RADIO_POSITION, 0);

        // Adapters and services are created once per fragment instance, not per view. The refresh
        // listener clears the adapters before it reloads, so a pull-to-refresh does not append a
        // second copy of the data.
        mShowsAdapter = new ShowsAdapter(getBaseActivity(), NB_SHOWS_PREVIEW);
        mFeaturedHostAdapter = new FeaturedHostAdapter(getBaseActivity());
        mRadioContentAdapter = new RadioContentAdapter(getBaseActivity());
        // Both services carry authentication, because the favourite and subscription calls depend
        // on the current user.
        mRadioService = ServiceGenerator.createServiceWithAuth(RadioService.class, getContext());
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, getContext());
        mCurationAdapter = new CurationAdapter(getBaseActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of this layout must be a SwipeRefreshLayout, because the view is cast to one
        // further down.
        View v = inflater.inflate(R.layout.fragment_radio_profile3, container, false);

        mRvShows = v.findViewById(R.id.rv_shows);
        mRvHost = v.findViewById(R.id.rv_host);
        mRvContent = v.findViewById(R.id.rv_contents);
        RecyclerView rvCuration = v.findViewById(R.id.rv_curation);

        mRvShows.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvShows.setAdapter(mShowsAdapter);
        // Nested scrolling is turned off so that the outer scroll container moves the shows
        // preview together with the rest of the page.
        mRvShows.setNestedScrollingEnabled(false);

        mRvHost.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvHost.setAdapter(mFeaturedHostAdapter);

        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.setAdapter(mRadioContentAdapter);

        mRvInfo = v.findViewById(R.id.rv_info);
        // A one-column grid lays items out like a vertical list. It is bound to the same adapter
        // as the contents list.
        mRvInfo.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRvInfo.setAdapter(mRadioContentAdapter);

        rvCuration.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCuration.setAdapter(mCurationAdapter);
        // A larger view cache keeps curation rows bound while the page scrolls.
        rvCuration.setItemViewCacheSize(RECYCLER_VIEW_CACHE_SIZE);
        rvCuration.setNestedScrollingEnabled(false);

        mTvAddress = v.findViewById(R.id.tv_address);
        mTvWebsite = v.findViewById(R.id.tv_website);
        mTvPhone = v.findViewById(R.id.tv_phone);
        mImageHeader = v.findViewById(R.id.img_cover_art);
        mTvRadioName = v.findViewById(R.id.tv_radio_name);
        imgPhone = v.findViewById(R.id.imgPhone);
        imgWeb = v.findViewById(R.id.imgWeb);
        imgYoutube = v.findViewById(R.id.imgYoutube);
        imgIg = v.findViewById(R.id.imgIg);
        imgTwitter = v.findViewById(R.id.imgTwitter);
        imgFacebook = v.findViewById(R.id.imgFacebook);
        imgMore = v.findViewById(R.id.btnMore);
        containerShows = v.findViewById(R.id.containerShows);
        containerHost = v.findViewById(R.id.containerHost);
        containerContent = v.findViewById(R.id.containerContents);
        mTvYoutube = v.findViewById(R.id.tv_youtube);
        mTvFacebook = v.findViewById(R.id.tv_facebook);
        mTvTwitter = v.findViewById(R.id.tv_twitter);
        mTvInstagram = v.findViewById(R.id.tv_instagram);
        mTvNoHostInfo = v.findViewById(R.id.tv_host_noinfo);
        mTvNoShowInfo = v.findViewById(R.id.tv_shows_noinfo);
        mTvNoContentInfo = v.findViewById(R.id.tv_content_noinfo);
        btnStayTune = v.findViewById(R.id.btnStayTune);

        View btnShowRundown = v.findViewById(R.id.btn_show_rundown);
        View btnMoreHosts = v.findViewById(R.id.btn_more_hosts);
        View btnMoreShows = v.findViewById(R.id.btn_more_shows);
        View btnMoreContents = v.findViewById(R.id.btn_more_contents);
        mImgMoreContents = v.findViewById(R.id.img_more_contents);

        btnFollow = v.findViewById(R.id.btn_follow);
        btnUnFollow = v.findViewById(R.id.btn_unfollow);
        ImageView btnShare = v.findViewById(R.id.btn_share);

        // Both follow icons stay hidden until the favourite check below answers, so neither one
        // shows a guessed state.
        btnFollow.setVisibility(View.GONE);
        btnUnFollow.setVisibility(View.GONE);

        btnFollow.setOnClickListener(this);
        btnUnFollow.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        titleBackground = v.findViewById(R.id.titleContainer);
        appBarLayout = v.findViewById(R.id.appBarPlaylist);

        // First of two favourite checks. This one drives only the stay-tune button: a body reports
        // the subscription state, while a missing body or a network failure treats the radio as
        // not subscribed.
        mFavoritesService.isRadioFavored(mRadioId).enqueue(new Callback<RadioFavorite>() {
            @Override
            public void onResponse(Call<RadioFavorite> call, Response<RadioFavorite> response) {
                if (response.body() != null) {
                    switchTuneButton(response.body().isSubscribed());
                } else {
                    switchTuneButton(false);
                }
            }

            @Override
            public void onFailure(Call<RadioFavorite> call, Throwable t) {
                switchTuneButton(false);
            }
        });

        // Sets the initial text colour from the theme. switchTuneButton later sets it to white
        // once the subscription state is known.
        btnStayTune.setTextColor(ThemeHelper.getColorAttr(getContext(), R.attr.colorText1));
        // Toggles the subscription according to the last applied state. Until the check above
        // answers, isSubscribe is false, so a click in that window subscribes.
        btnStayTune.setOnClickListener(view -> {
            if (isSubscribe) {
                unSubscribe();
            } else {
                subscribe();
            }
        });

        // Captured now because the callback runs later, and its Toast uses this context rather
        // than calling getContext again.
        Context context = getContext();
        mFavoritesService.isRadioFavoredVoid(mRadioId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Second favourite check, which drives only the follow and unfollow icons. A
                // successful HTTP status means the radio is already a favourite, so the unfollow
                // icon appears; any other status shows the follow icon. On a network failure both
                // icons stay hidden.
                if (response.isSuccessful()) {
                    btnUnFollow.setVisibility(View.VISIBLE);
                } else {
                    btnFollow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(context, "Fail to connect", Toast.LENGTH_SHORT).show();
            }
        });

        // The cast succeeds only while the inflated layout's root is a SwipeRefreshLayout; any
        // other root throws a ClassCastException here.
        mSwipeContainer = (SwipeRefreshLayout) v;
        mSwipeContainer.setOnRefreshListener(() -> {
            // Clears force-play so that a manual refresh never starts playback, even when the
            // screen was opened with autoplay.
            isForcePlay = false;
            mFeaturedHostAdapter.clearAll();
            mRadioContentAdapter.clearAll();
            mShowsAdapter.clearAll();
            // Clears all four adapters before reloading, because each load appends to them.
            mCurationAdapter.clearAll();
            loadContent();
        });

        ImageView playButton = v.findViewById(R.id.btn_play);
        playButton.setOnClickListener(this);

        btnMoreHosts.setOnClickListener(this);
        btnMoreShows.setOnClickListener(this);
        btnShowRundown.setOnClickListener(this);
        btnMoreContents.setOnClickListener(this);

        // Wraps whatever mRadio is at the moment of the click, so before the profile loads the
        // dialog receives a wrapped null.
        imgMore.setOnClickListener(view ->
                ActionDialog.newInstance(ModelContract.CATEGORY_RADIO, Parcels.wrap(mRadio)).show(getChildFragmentManager(), "dialog")
        );

        // The first load happens at view creation; later loads come only from pull-to-refresh.
        loadContent();

        return v;
    }

    @Override
    public boolean isToolbarRequired() {
        return super.isToolbarRequired();
    }

    /**
     * The button state changes only when the server answers, with any HTTP status. A network
     * failure leaves the button and isSubscribe unchanged.
     */
    private void subscribe() {
        mFavoritesService.subscribe(mRadioId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The response status is not checked, so even an error response marks the radio as
                // subscribed.
                switchTuneButton(true);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Follows the same pattern as subscribe. The false argument is passed through to the service
     * unchanged.
     */
    private void unSubscribe() {
        mFavoritesService.unsubscribe(mRadioId, false).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                switchTuneButton(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Applies a subscription state to the stay-tune button and records it in isSubscribe.
     * Subscribed uses the filled background and the stay_tuned_caps label, while not subscribed
     * uses the bordered background and the stay_tune_caps label; both use white text.
     */
    private void switchTuneButton(boolean subscribe) {
        // Network callbacks can arrive after the fragment is detached. Returning here avoids
        // resolving resources without a context, and it also leaves isSubscribe unchanged.
        if (getContext() == null) return;
        if (subscribe) {
            btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_primary);
            btnStayTune.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));
            btnStayTune.setText(R.string.stay_tuned_caps);
        } else {
            btnStayTune.setBackgroundResource(R.drawable.button_border_rounded_primary);
            btnStayTune.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));
            btnStayTune.setText(R.string.stay_tune_caps);
        }
        isSubscribe = subscribe;
    }

    /**
     * Leaves out the force-play flag, so onCreate reads false and the screen never autoplays.
     */
    public static RadioProfileFragment3 newInstance(String radioId) {
        Bundle args = new Bundle();
        RadioProfileFragment3 fragment = new RadioProfileFragment3();
        args.putString(EXTRA_RADIO_ID, radioId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The isForcePlay argument must not be null, because putBoolean unboxes it.
     */
    public static RadioProfileFragment3 newInstance(String radioId, Boolean isForcePlay) {
        Bundle args = new Bundle();
        RadioProfileFragment3 fragment = new RadioProfileFragment3();
        args.putString(EXTRA_RADIO_ID, radioId);
        args.putBoolean(EXTRA_IS_FORCE_PLAY, isForcePlay);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like the other factories, this one builds this class; the list and position are read back in
     * onCreate.
     */
    public static RadioProfileFragment3 newInstance(String radioId, Boolean isForcePlay, List<PlayableModel> mediaList, int position) {
        // The media list is wrapped with Parceler so that it fits into the Bundle, and onCreate
        // unwraps it with Parcels.unwrap.
        Bundle args = new Bundle();
        RadioProfileFragment3 fragment = new RadioProfileFragment3();
        args.putString(EXTRA_RADIO_ID, radioId);
        args.putBoolean(EXTRA_IS_FORCE_PLAY, isForcePlay);
        args.putParcelable(EXTRA_RADIO_LIST, Parcels.wrap(mediaList));
        args.putInt(EXTRA_RADIO_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the header from mRadio and then runs forcePlay. forcePlay runs even when mRadio is
     * null, but playMedia then returns at once.
     */
    private void updateView() {
        if (mRadio != null) {
            // Builds the title as name, " - ", frequency, a space and band. For example "Radio A",
            // "101.5" and "FM" give "Radio A - 101.5 FM".
            mTvRadioName.setText(mRadio.getName().concat(" - ").concat(mRadio.getFrequency()).concat(" ").concat(mRadio.getBand()));

            // Each contact or social row appears only when its show flag is on and its value is
            // non-null, non-empty and not exactly one space. In every other case both the icon and
            // the text are set to GONE, so the row disappears completely instead of showing stale
            // text.
            if (mRadio.isPhoneLiveShowEnable() && mRadio.getPhoneLive() != null && !mRadio.getPhoneLive().isEmpty() && !mRadio.getPhoneLive().equals(" ")) {
                mTvPhone.setText(mRadio.getPhoneLive());
                imgPhone.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.VISIBLE);
            } else {
                imgPhone.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.GONE);
            }

            if (mRadio.isWebsiteShowEnable() && mRadio.getWebsite() != null && !mRadio.getWebsite().isEmpty() && !mRadio.getWebsite().equals(" ")) {
                mTvWebsite.setText(mRadio.getWebsite());
                mTvWebsite.setVisibility(View.VISIBLE);
                imgWeb.setVisibility(View.VISIBLE);
            } else {
                imgWeb.setVisibility(View.GONE);
                mTvWebsite.setVisibility(View.GONE);
            }

            if (mRadio.isFacebookShowEnable() && mRadio.getFacebookPageName() != null && !mRadio.getFacebookPageName().isEmpty() && !mRadio.getFacebookPageName().equals(" ")) {
                mTvFacebook.setText(mRadio.getFacebookPageName());
                mTvFacebook.setVisibility(View.VISIBLE);
                imgFacebook.setVisibility(View.VISIBLE);
            } else {
                mTvFacebook.setVisibility(View.GONE);
                imgFacebook.setVisibility(View.GONE);
            }

            if (mRadio.isYoutubeShowEnable() && mRadio.getYoutubeId() != null && !mRadio.getYoutubeId().isEmpty() && !mRadio.getYoutubeId().equals(" ")) {
                mTvYoutube.setText(mRadio.getYoutubeId());
                mTvYoutube.setVisibility(View.VISIBLE);
                imgYoutube.setVisibility(View.VISIBLE);
            } else {
                mTvYoutube.setVisibility(View.GONE);
                imgYoutube.setVisibility(View.GONE);
            }

            if (mRadio.isTwitterShowEnable() && mRadio.getTwitterId() != null && !mRadio.getTwitterId().isEmpty() && !mRadio.getTwitterId().equals(" ")) {
                mTvTwitter.setText(mRadio.getTwitterId());
                mTvTwitter.setVisibility(View.VISIBLE);
                imgTwitter.setVisibility(View.VISIBLE);
            } else {
                mTvTwitter.setVisibility(View.GONE);
                imgTwitter.setVisibility(View.GONE);
            }

            if (mRadio.isInstagramShowEnable() && mRadio.getInstagramId() != null && !mRadio.getInstagramId().isEmpty() && !mRadio.getInstagramId().equals(" ")) {
                mTvInstagram.setText(mRadio.getInstagramId());
                mTvInstagram.setVisibility(View.VISIBLE);
                imgIg.setVisibility(View.VISIBLE);
            } else {
                mTvInstagram.setVisibility(View.GONE);
                imgIg.setVisibility(View.GONE);
            }

            // PlaceholderUtil receives the transparent placeholder as well as the cover URL, so
            // the header still shows an image while the cover loads or when it is missing.
            String coverArt = mRadio.getCoverImageExtraLargeTransparent();
            PlaceholderUtil.into(getContext(), mRadio.getPlaceholderTransparent(), coverArt, mImageHeader);
            mTvAddress.setText(mRadio.getAddress());
        }

        // Runs after every successful profile load. That is why the flag is cleared on refresh and
        // on pause: otherwise each reload would start playback again.
        forcePlay();
    }

    private void forcePlay() {
        if (isForcePlay) {
            playMedia();
        }
    }

    /**
     * Plays either the queue passed in or the radio on its own. It does nothing while the activity
     * or the profile is missing.
     */
    private void playMedia() {
        if (getBaseActivity() != null) {
            if (mRadio == null) return;
            // Uses the queue only when it contains the start position. For example, with three
            // items position 2 plays from the queue, while position 3 falls back to playing the
            // radio alone.
            if (mMedias != null && mMedias.size() > 0 && mMedias.size() > mRadioPosition) {
                getBaseActivity().Play(mMedias, mRadioPosition);
            } else {
                // Before the radio is handed to the player as a single item, it is marked free and
                // tagged with this screen as its source type and id.
                mRadio.setFree(true);
                mRadio.setSourceContentId("RadioProfile");
                mRadio.setSourceContentType("RadioProfile");
                getBaseActivity().Play(mRadio);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears autoplay so that coming back to this fragment instance does not start playback
        // again.
        isForcePlay = false;
    }

    @Override
    public void deleteSelected(int position) {

    }

    /**
     * Adds the radio to favourites and swaps the icons only on a successful status. A non-success
     * status leaves the icons as they were, and a network failure shows a toast only while the
     * fragment is attached.
     */
    private void followThisUser() {
        if (mRadio == null) return;

        mFavoritesService.addRadioToFavorite(mRadio.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // Unlike the stay-tune button, the follow icons change only on a 2xx status, so
                // they track what the server actually accepted.
                if (response.isSuccessful()) {
                    btnUnFollow.setVisibility(View.VISIBLE);
                    btnFollow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Mirror of followThisUser: on success it removes the favourite and shows the follow icon
     * again.
     */
    private void unfollowThisUser() {
        if (mRadio == null) return;

        mFavoritesService.removeRadioFromFavorite(mRadio.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    btnUnFollow.setVisibility(View.GONE);
                    btnFollow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shares the radio as plain text through the system share sheet; nothing happens before the
     * profile has loaded.
     */
    public void Share(BaseActivity activity) {
        if (mRadio == null) return;
        // The message is the share reason, the name, a newline, the base share URL, the content
        // type, "/", the id, "?" and the app source. For content type T and id 42, the link part
        // ends in "T/42?" followed by the app source.
        String messageToShare = Util.getShareReason(mRadio.getContentTypeString()).
                concat(mRadio.getName()).concat("\n").concat(AuthenticationUtils.getBaseShareUrl()).
                concat(mRadio.getContentTypeString()).concat("/").concat(mRadio.getId()).
                concat("?").concat(Share.getAppSource(activity));

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, messageToShare);
        sharingIntent.setType("text/plain");
        activity.startActivity(sharingIntent);
    }

    /**
     * Called only after a successful profile response, so curation requests follow the profile and
     * are never counted by the loading counter.
     */
    private void loadCuration() {
        if (mRadioId != null) {
            mRadioService.getCurationPages(mRadioId, AuthenticationUtils.getCurationOption(getBaseActivity())).enqueue(mCurationPagesCallback);
        }
    }

    /**
     * Sends the profile, hosts, contents and shows requests in parallel. Each callback reports to
     * one shared counter, so the refresh spinner stops only after all four have finished, whether
     * they succeeded or failed.
     */
    private void loadContent() {
        final Call<Radio> call = mRadioService.getRadioProfile(mRadioId);

        // The count of 4 must match the number of requests below that call notifyLoadFinished.
        // Adding or removing a request without changing this count leaves the spinner running or
        // stops it too early.
        final LoadingCounter loadingCounter = new LoadingCounter(4, () -> {
            if (mSwipeContainer != null) {
                mSwipeContainer.setRefreshing(false);
            }
        });

        call.enqueue(new Callback<Radio>() {
            @Override
            public void onResponse(@NonNull Call<Radio> call, @NonNull Response<Radio> response) {
                // The view update happens only while the fragment is attached. A successful
                // response with no body sets mRadio to null, and then updateView fills nothing.
                if (response.isSuccessful() && getContext() != null) {
                    mRadio = response.body();
                    updateView();
                    loadCuration();
                }
                // Counted on every outcome, including a failed or skipped update, so one bad
                // request never keeps the spinner running.
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(@NonNull Call<Radio> call, @NonNull Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), getContext().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
                loadingCounter.notifyLoadFinished();
            }
        });

        // An empty host list hides the host section and shows the no-info text. A successful
        // response with a null body changes nothing visible, while a network failure hides the
        // section and shows a toast.
        mRadioService.getRadioHosts(mRadioId).enqueue(new Callback<List<Host>>() {
            @Override
            public void onResponse(Call<List<Host>> call, Response<List<Host>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isEmpty()) {
                            mRvHost.setVisibility(View.GONE);
                            mTvNoHostInfo.setVisibility(View.VISIBLE);
                            containerHost.setVisibility(View.GONE);
                        } else {
                            mFeaturedHostAdapter.add(response.body());
                        }
                    }
                }
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(Call<List<Host>> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), getContext().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
                loadingCounter.notifyLoadFinished();
                mRvHost.setVisibility(View.GONE);
                mTvNoHostInfo.setVisibility(View.VISIBLE);
                containerHost.setVisibility(View.GONE);
            }
        });

        // Requests the contents preview with the arguments 0 and 5. Failures hide the section
        // without a toast.
        mRadioService.getRadioContents(mRadioId, 0, 5).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List contents = response.body().getDataList();
                    if (contents.isEmpty()) {
                        mRvContent.setVisibility(View.GONE);
                        mTvNoContentInfo.setVisibility(View.VISIBLE);
                        containerContent.setVisibility(View.GONE);
                    } else {
                        mRadioContentAdapter.add(contents);
                        // The more-contents arrow is hidden only when hasNext is explicitly false;
                        // a null hasNext leaves it visible.
                        if (response.body().getHasNext() != null && !response.body().getHasNext()) {
                            mImgMoreContents.setVisibility(View.GONE);
                        }
                    }
                }
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                loadingCounter.notifyLoadFinished();
                mRvContent.setVisibility(View.GONE);
                mTvNoContentInfo.setVisibility(View.VISIBLE);
                containerContent.setVisibility(View.GONE);
            }
        });

        // Handled like the hosts request: an empty list or a failure hides the shows section,
        // while a null body on success changes nothing visible.
        mRadioService.getRadioShows(mRadioId).enqueue(new Callback<List<Show>>() {
            @Override
            public void onResponse(Call<List<Show>> call, Response<List<Show>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isEmpty()) {
                            mRvShows.setVisibility(View.GONE);
                            mTvNoShowInfo.setVisibility(View.VISIBLE);
                            containerShows.setVisibility(View.GONE);
                        } else {
                            mShowsAdapter.add(response.body());
                        }
                    }
                }
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(@NonNull Call<List<Show>> call, @NonNull Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), getContext().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
                mRvShows.setVisibility(View.GONE);
                mTvNoShowInfo.setVisibility(View.VISIBLE);
                containerShows.setVisibility(View.GONE);
                loadingCounter.notifyLoadFinished();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Clicks on the rundown, more-shows, more-hosts and more-contents buttons need the loaded
        // profile, for the radio name or the section titles, and they do nothing before it
        // arrives. Play, follow, unfollow and share each repeat their own null check inside the
        // method they call.
        switch (v.getId()) {

            case R.id.btn_show_rundown:
                if (mRadio != null) {
                    getBaseActivity().startFragment(RundownFragment.newInstance(mRadioId, mRadio.getName()));
                }
                break;
            case R.id.btn_play:
                playMedia();
                break;
            case R.id.btn_more_hosts:
                // The more-hosts and more-shows screens receive whatever their preview adapters
                // currently hold, not a fresh fetch. Like the rundown, the more pages need the
                // loaded profile for their titles.
                if (mRadio != null) {
                    getBaseActivity().startFragment(RadioMoreInfoFragment.newMoreHostsInstance(mFeaturedHostAdapter.getAll(),
                            mRadio.getDjSectionTitle()));
                }
                break;
            case R.id.btn_more_shows:
                if (mRadio != null) {
                    getBaseActivity().startFragment(RadioMoreInfoFragment.newMoreShowsInstance(mShowsAdapter.getAll(),
                            mRadio.getProgramSectionTitle()));
                }
                break;
            case R.id.btn_follow:
                followThisUser();
                break;
            case R.id.btn_unfollow:
                unfollowThisUser();
                break;
            case R.id.btn_share:
                Share(getBaseActivity());
                break;
            // The more-contents screen gets the radio id, so it can fetch its own list instead of
            // reusing the five-item preview.
            case R.id.btn_more_contents:
                if (mRadio != null) {
                    getBaseActivity().startFragment(RadioMoreInfoFragment
                            .newMoreContentsInstance(mRadioId, mRadio.getPodcastSectionTitle()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_radio_title);
    }

    /**
     * Passes the shows adapter to the base class's removeCallbackFinishLoad.
     */
    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mShowsAdapter);
    }
}
