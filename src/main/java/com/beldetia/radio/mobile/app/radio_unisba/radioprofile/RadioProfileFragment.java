/*
 * Shows one radio station's profile screen and lets the user play it, follow it, subscribe to it,
 * share it and open its detail pages. Creating the view starts four requests in parallel (profile,
 * hosts, contents, shows). Each response fills its own adapter or hides an empty section, and
 * curation pages are requested only after the profile arrives. The loaded Radio is kept in mRadio
 * and gates playing, sharing, the action dialog and every "more" page. Each profile load ends in
 * updateView, which starts playback only while isForcePlay is still true; pausing or
 * pull-to-refresh clears that flag. Instances must come from newInstance, because onCreate
 * requires a non-null arguments bundle.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class RadioProfileFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "RadioProfileFragment";
    /**
     * Passed to ShowsAdapter as its preview count when the adapter is built in onCreate.
     */
    public static final int NB_SHOWS_PREVIEW = 5;

    /**
     * Bundle keys written by the newInstance factories and read back in onCreate; both sides must
     * use the same constants.
     */
    public static final String EXTRA_RADIO_ID = "radioId";
    public static final String EXTRA_RADIO_POSITION = "radioPosition";
    public static final String EXTRA_RADIO_LIST = "radioList";
    public static final String EXTRA_IS_FORCE_PLAY = "radioIsForcePlay";
    public static final String EXTRA_NAME = "radioName";
    /**
     * Number of off-screen item views the curation list keeps cached, set on rv_curation in
     * onCreateView.
     */
    private static final int RECYCLER_VIEW_CACHE_SIZE = 50;

    private String mRadioId;
    /**
     * Stays unset until onCreate, which fills it from getBoolean and so gets false when the key is
     * absent; forcePlay unboxes it, so it must not be set to null.
     */
    private Boolean isForcePlay;
    /**
     * Replaced in onCreate by the unwrapped list extra, so it can end up null when no list was
     * passed; playMedia checks for null before using it.
     */
    private List<PlayableModel> mMedias = new ArrayList<>();
    private int mRadioPosition = 0;

    /**
     * Null until the profile request succeeds. Every handler that reads it (play, share, follow,
     * "more" pages) returns or does nothing while it is null.
     */
    private Radio mRadio;

    private RecyclerView mRvHost;
    private RecyclerView mRvShows;
    private RecyclerView mRvContent;
    private FeaturedHostAdapter mFeaturedHostAdapter;
    private ShowsAdapter mShowsAdapter;
    private RadioContentAdapter mRadioContentAdapter;
    private RadioService mRadioService;
    private FavoritesService mFavoritesService;
    private SwipeRefreshLayout mSwipeContainer;

    private TextView mTvAddress;
    private TextView mTvRadioName;
    private TextView mTvPhone;
    private TextView mTvWebsite;
    private TextView mTvNoHostInfo;
    private TextView mTvNoShowInfo;
    private TextView mTvNoContentInfo;
    private Button btnStayTune;

    private ImageView mImgMoreContents;
    private ImageView imgWeb;
    private ImageView imgPhone;
    private ImageView imgYoutube;
    private ImageView imgIg;
    private ImageView imgTwitter;
    private ImageView imgFacebook;
    private View containerHost;
    private View containerShows;
    private View containerContent;
    private TextView mTvYoutube;
    private TextView mTvFacebook;
    private TextView mTvTwitter;
    private TextView mTvInstagram;

    /**
     * Mirrors what the Stay Tune button currently shows and is written only by switchTuneButton;
     * the button's click lambda reads it to choose between subscribe and unSubscribe.
     */
    private boolean isSubscribe = false;

    private ImageView mImageHeader;

    private ImageView btnFollow;
    private ImageView btnUnFollow;
    private ImageView btnMore;

    /**
     * Built once in onCreate and reused across view recreations, so loadContent clears it before
     * each reload.
     */
    private CurationAdapter mCurationAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws NullPointerException when the fragment was created without arguments; all three
        // newInstance overloads set a bundle, so going through them meets this precondition.
        Objects.requireNonNull(getArguments());
        mRadioId = getArguments().getString(EXTRA_RADIO_ID);
        isForcePlay = getArguments().getBoolean(EXTRA_IS_FORCE_PLAY);
        mMedias = Parcels.unwrap(getArguments().getParcelable(EXTRA_RADIO_LIST));
        mRadioPosition = getArguments().getInt(EXTRA_RADIO_POSITION, 0);

        // Adapters and services live at fragment scope rather than view scope, so their contents
        // survive a destroyed and recreated view until loadContent clears them.
        mShowsAdapter = new ShowsAdapter(getBaseActivity(), NB_SHOWS_PREVIEW);
        mFeaturedHostAdapter = new FeaturedHostAdapter(getBaseActivity());
        mRadioContentAdapter = new RadioContentAdapter(getBaseActivity());

        mRadioService = ServiceGenerator.createServiceWithAuth(
                RadioService.class, getContext());

        mFavoritesService = ServiceGenerator.createServiceWithAuth(
                FavoritesService.class, getContext());

        mCurationAdapter = new CurationAdapter(getBaseActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The root of this layout must be a SwipeRefreshLayout, because it is cast to one further
        // down.
        View rootView = inflater.inflate(R.layout.fragment_radio_profile2, parent, false);

        mRvShows = rootView.findViewById(R.id.rv_shows);
        mRvHost = rootView.findViewById(R.id.rv_host);
        mRvContent = rootView.findViewById(R.id.rv_contents);
        RecyclerView rvCuration = rootView.findViewById(R.id.rv_curation);

        mRvShows.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvShows.setAdapter(mShowsAdapter);
        // Nested scrolling is turned off for the shows and curation lists so they scroll with the
        // enclosing page instead of on their own.
        mRvShows.setNestedScrollingEnabled(false);

        mRvHost.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvHost.setAdapter(mFeaturedHostAdapter);

        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.setAdapter(mRadioContentAdapter);

        rvCuration.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCuration.setAdapter(mCurationAdapter);
        rvCuration.setItemViewCacheSize(RECYCLER_VIEW_CACHE_SIZE);
        rvCuration.setNestedScrollingEnabled(false);

        mTvAddress = rootView.findViewById(R.id.tv_address);
        mTvWebsite = rootView.findViewById(R.id.tv_website);
        mTvPhone = rootView.findViewById(R.id.tv_phone);

        mImageHeader = rootView.findViewById(R.id.img_cover_art);
        mTvRadioName = rootView.findViewById(R.id.tv_radio_name);

        imgPhone = rootView.findViewById(R.id.imgPhone);
        imgWeb = rootView.findViewById(R.id.imgWeb);
        imgYoutube = rootView.findViewById(R.id.imgYoutube);
        imgIg = rootView.findViewById(R.id.imgIg);
        imgTwitter = rootView.findViewById(R.id.imgTwitter);
        imgFacebook = rootView.findViewById(R.id.imgFacebook);
        btnMore = rootView.findViewById(R.id.btnMore);

        containerShows = rootView.findViewById(R.id.containerShows);
        containerHost = rootView.findViewById(R.id.containerHost);
        containerContent = rootView.findViewById(R.id.containerContents);
        mTvYoutube = rootView.findViewById(R.id.tv_youtube);
        mTvFacebook = rootView.findViewById(R.id.tv_facebook);
        mTvTwitter = rootView.findViewById(R.id.tv_twitter);
        mTvInstagram = rootView.findViewById(R.id.tv_instagram);

        mTvNoHostInfo = rootView.findViewById(R.id.tv_host_noinfo);
        mTvNoShowInfo = rootView.findViewById(R.id.tv_shows_noinfo);
        mTvNoContentInfo = rootView.findViewById(R.id.tv_content_noinfo);
        btnStayTune = rootView.findViewById(R.id.btnStayTune);

        View btnShowRundown = rootView.findViewById(R.id.btn_show_rundown);
        View btnMoreHosts = rootView.findViewById(R.id.btn_more_hosts);
        View btnMoreShows = rootView.findViewById(R.id.btn_more_shows);
        View btnMoreContents = rootView.findViewById(R.id.btn_more_contents);
        mImgMoreContents = rootView.findViewById(R.id.img_more_contents);
        btnFollow = rootView.findViewById(R.id.btn_follow);
        btnUnFollow = rootView.findViewById(R.id.btn_unfollow);
        ImageView btnShare = rootView.findViewById(R.id.btn_share);

        // Both follow icons start hidden, and the isRadioFavoredVoid callback below reveals
        // exactly one of them; after a network failure both stay hidden.
        btnFollow.setVisibility(View.GONE);
        btnUnFollow.setVisibility(View.GONE);

        btnFollow.setOnClickListener(this);
        btnUnFollow.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        // Sets the Stay Tune button from the server's subscription flag. A missing body or a
        // failed call is treated as not subscribed.
        mFavoritesService.isRadioFavored(mRadioId).enqueue(new Callback<RadioFavorite>() {
            @Override
            public void onResponse(Call<RadioFavorite> call, Response<RadioFavorite> response) {
                if(response.body()!=null){
                    switchTuneButton(response.body().isSubscribed());
                }else{
                    switchTuneButton(false);
                }
            }

            @Override
            public void onFailure(Call<RadioFavorite> call, Throwable t) {
                switchTuneButton(false);
            }
        });

        // Default text colour applied before the subscription answer arrives; switchTuneButton
        // then overrides colour, background and text.
        btnStayTune.setTextColor(ThemeHelper.getColorAttr(getContext(), R.attr.colorText1));
        btnStayTune.setOnClickListener(v-> {
            if (isSubscribe) {
                unSubscribe();
            } else {
                subscribe();
            }
        });


        // The context is captured now because the failure callback below runs later, when the
        // fragment may no longer return one.
        Context context = getContext();
        mFavoritesService.isRadioFavoredVoid(mRadioId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Any 2xx status counts as "already favored" and shows the unfollow icon; every
                // other status shows the follow icon.
                if(response.isSuccessful()){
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

        // Throws ClassCastException if the layout's root ever stops being a SwipeRefreshLayout.
        mSwipeContainer = (SwipeRefreshLayout) rootView;
        mSwipeContainer.setOnRefreshListener(() -> {

            // Clearing the flag before reloading stops a manual refresh from restarting playback
            // when updateView runs forcePlay again.
            isForcePlay = false;
            loadContent();
        });

        ImageView playBtn = rootView.findViewById(R.id.btn_play);
        playBtn.setOnClickListener(this);

        btnMoreHosts.setOnClickListener(this);
        btnMoreShows.setOnClickListener(this);
        btnShowRundown.setOnClickListener(this);
        btnMoreContents.setOnClickListener(this);

        // Wraps whatever mRadio holds when tapped, so before the profile loads the dialog receives
        // a wrapped null.
        btnMore.setOnClickListener(v->
                ActionDialog.newInstance(ModelContract.CATEGORY_RADIO, Parcels.wrap(mRadio)).show(getChildFragmentManager(), "dialog")
        );

        // Runs on every view creation, including when the user comes back from a "more" page,
        // which is why loadContent starts by clearing the adapters.
        loadContent();

        return rootView;
    }

    /**
     * onResponse fires for any HTTP status, so the button switches to the subscribed look without
     * checking response.isSuccessful(); a network failure leaves it unchanged.
     */
    private void subscribe() {
        mFavoritesService.subscribe(mRadioId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                switchTuneButton(true);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }

        });
    }

    private void unSubscribe() {
        // The second argument is passed through to FavoritesService as false. As with subscribe,
        // any HTTP response switches the button and a network failure changes nothing.
        mFavoritesService.unsubscribe(mRadioId,false).enqueue(new Callback<Void>() {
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
     * Single place that updates the Stay Tune button's look and the isSubscribe flag together, so
     * the click handler always toggles based on what is shown.
     */
    private void switchTuneButton(boolean isSubscribe) {
        // Callbacks can arrive after the fragment is detached; returning here skips the colour
        // lookups, which need a context, and leaves isSubscribe unchanged.
        if (getContext() == null) {
            return;
        }
        if (isSubscribe) {
            btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_primary);
           btnStayTune.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));
            btnStayTune.setText(R.string.stay_tuned_caps);
        } else {
            btnStayTune.setBackgroundResource(R.drawable.button_border_rounded_primary);
            btnStayTune.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.black_65));
            btnStayTune.setText(R.string.stay_tune_caps);
        }
        this.isSubscribe = isSubscribe;
    }

    /**
     * Without the force-play key, onCreate reads false, so this profile never plays on its own.
     */
    public static RadioProfileFragment newInstance(String radioId) {
        Bundle bundle = new Bundle();
        RadioProfileFragment fragment = new RadioProfileFragment();
        bundle.putString(EXTRA_RADIO_ID, radioId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static RadioProfileFragment newInstance(String radioId, Boolean isForcePlay) {
        Bundle bundle = new Bundle();
        RadioProfileFragment fragment = new RadioProfileFragment();
        bundle.putString(EXTRA_RADIO_ID, radioId);
        // putBoolean takes a primitive, so a null isForcePlay argument throws NullPointerException
        // here when unboxed.
        bundle.putBoolean(EXTRA_IS_FORCE_PLAY, isForcePlay);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static RadioProfileFragment newInstance(String radioId, Boolean isForcePlay, List<PlayableModel> medias,
                                                            int position) {
        Bundle bundle = new Bundle();
        RadioProfileFragment fragment = new RadioProfileFragment();
        bundle.putString(EXTRA_RADIO_ID, radioId);
        bundle.putBoolean(EXTRA_IS_FORCE_PLAY, isForcePlay);
        // The list and start position let playMedia play a whole queue starting at this radio
        // instead of the radio alone.
        bundle.putParcelable(EXTRA_RADIO_LIST, Parcels.wrap(medias));
        bundle.putInt(EXTRA_RADIO_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateView() {
        if (mRadio != null) {
            // Builds a title such as name "X", frequency "101.5", band "FM" giving "X - 101.5 FM".
            // String.concat throws on a null argument, so all three values must be non-null.
            mTvRadioName.setText(mRadio.getName().concat(" - ").concat(mRadio.getFrequency()).concat(" ").concat(mRadio.getBand()));

            // Each contact or social row below uses the same rule: hidden when its show flag is
            // off, or the value is null, empty or exactly one space. For example, a website "" or
            // " " hides it, while "  " with two spaces is still shown.
            if (!mRadio.isPhoneLiveShowEnable() ||
                    mRadio.getPhoneLive() == null ||
                    mRadio.getPhoneLive().isEmpty() ||
                    mRadio.getPhoneLive().equals(" ")
            ) {
                imgPhone.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.GONE);
            } else {
                mTvPhone.setText(mRadio.getPhoneLive());
                imgPhone.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.VISIBLE);

            }
            if (!mRadio.isWebsiteShowEnable() ||
                    mRadio.getWebsite() == null ||
                    mRadio.getWebsite().isEmpty() ||
                    mRadio.getWebsite().equals(" ")
            ) {
                imgWeb.setVisibility(View.GONE);
                mTvWebsite.setVisibility(View.GONE);
            } else {
                mTvWebsite.setText(mRadio.getWebsite());
                mTvWebsite.setVisibility(View.VISIBLE);
                imgWeb.setVisibility(View.VISIBLE);

            }
            if (!mRadio.isFacebookShowEnable() ||
                    mRadio.getFacebookPageName() == null ||
                    mRadio.getFacebookPageName().isEmpty() ||
                    mRadio.getFacebookPageName().equals(" ")
            ) {
                mTvFacebook.setVisibility(View.GONE);
                imgFacebook.setVisibility(View.GONE);
            } else {
                mTvFacebook.setText(mRadio.getFacebookPageName());
                mTvFacebook.setVisibility(View.VISIBLE);
                imgFacebook.setVisibility(View.VISIBLE);

            }
            if (!mRadio.isYoutubeShowEnable() ||
                    mRadio.getYoutubeId() == null ||
                    mRadio.getYoutubeId().isEmpty() ||
                    mRadio.getYoutubeId().equals(" ")
            ) {
                mTvYoutube.setVisibility(View.GONE);
                imgYoutube.setVisibility(View.GONE);
            } else {
                mTvYoutube.setText(mRadio.getYoutubeId());
                mTvYoutube.setVisibility(View.VISIBLE);
                imgYoutube.setVisibility(View.VISIBLE);

            }
            if (!mRadio.isTwitterShowEnable() ||
                    mRadio.getTwitterId() == null ||
                    mRadio.getTwitterId().isEmpty() ||
                    mRadio.getTwitterId().equals(" ")
            ) {
                mTvTwitter.setVisibility(View.GONE);
                imgTwitter.setVisibility(View.GONE);
            } else {
                mTvTwitter.setText(mRadio.getTwitterId());
                mTvTwitter.setVisibility(View.VISIBLE);
                imgTwitter.setVisibility(View.VISIBLE);

            }
            if (!mRadio.isInstagramShowEnable() ||
                    mRadio.getInstagramId() == null ||
                    mRadio.getInstagramId().isEmpty() ||
                    mRadio.getInstagramId().equals(" ")
            ) {
                mTvInstagram.setVisibility(View.GONE);
                imgIg.setVisibility(View.GONE);
            } else {
                mTvInstagram.setText(mRadio.getInstagramId());
                mTvInstagram.setVisibility(View.VISIBLE);
                imgIg.setVisibility(View.VISIBLE);

            }

            // Loads the extra-large transparent cover into the header, passing the radio's own
            // transparent placeholder along with it.
            String imageUrl = mRadio.getCoverImageExtraLargeTransparent();
            PlaceholderUtil.into(getContext(), mRadio.getPlaceholderTransparent(), imageUrl, mImageHeader);

            mTvAddress.setText(mRadio.getAddress());
        }
        // Called outside the null check, so it also runs when the body was null; playMedia then
        // returns because mRadio is null.
        forcePlay();
    }

    private void forcePlay() {
        // Unboxes isForcePlay; onCreate always gives it a value, so it is never null here.
        if (!isForcePlay) {
            return;
        }
        playMedia();
    }

    private void playMedia() {
        // Both guards make playback a no-op when the fragment has no host activity or the profile
        // has not loaded yet.
        if (getBaseActivity() == null) {
            return;
        }
        if (mRadio == null) {
            return;
        }


        // The list is played only when it is non-empty and holds an item at mRadioPosition.
        // Otherwise the radio itself is played as a single item.
        if (mMedias != null && mMedias.size() > 0 && mMedias.size() > mRadioPosition) {
            // With three medias, position 2 plays the list from its third item; position 3 fails
            // the size check and falls through to playing the radio alone.
            getBaseActivity().Play(mMedias, mRadioPosition);
        }else {
            // These values are set on mRadio itself before it is handed to Play, so they also stay
            // on the object later used by share and the action dialog.
            mRadio.setFree(true);
            mRadio.setSourceContentId("RadioProfile");
            mRadio.setSourceContentType("RadioProfile");
            getBaseActivity().Play(mRadio);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Returning to the screen recreates the view and reloads the profile, which calls
        // forcePlay again; clearing the flag here stops that reload from restarting playback.
        isForcePlay = false;
    }


    /**
     * The icons change only on a 2xx response; a non-2xx response leaves both icons as they were,
     * and only a network failure shows a toast.
     */
    private void followThisUser() {
        if (mRadio == null) {
            return;
        }
        mFavoritesService.addRadioToFavorite(mRadio.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(response.isSuccessful()){
                    btnUnFollow.setVisibility(View.VISIBLE);
                    btnFollow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // getString needs an attached fragment, so the toast is skipped once the fragment
                // has no context.
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Mirror of followThisUser: on a 2xx response it hides unfollow and shows follow.
     */
    private void unfollowThisUser() {
        if (mRadio == null) {
            return;
        }
        mFavoritesService.removeRadioFromFavorite(mRadio.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(response.isSuccessful()){
                    btnUnFollow.setVisibility(View.GONE);
                    btnFollow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a plain-text share message and hands it to the chooser through ACTION_SEND. For
     * content type string T and id 42, the link part reads base share URL + "T/42?" + app source,
     * with the share reason and radio name on the line before it.
     */
    public void Share(BaseActivity activity) {
        if (mRadio == null) {
            return;
        }

        String link = Util.getShareReason(mRadio.getContentTypeString())
                .concat(mRadio.getName())
                .concat("\n")
                .concat(AuthenticationUtils.getBaseShareUrl())
                .concat(mRadio.getContentTypeString())
                .concat("/")
                .concat(mRadio.getId())
                .concat("?")
                .concat(Share.getAppSource(activity));

        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        intent.setType("text/plain");
        activity.startActivity(intent);
    }

    /**
     * Shared by every loadCuration call. Each success appends the returned pages, so clearing
     * mCurationAdapter in loadContent prevents duplicates; errors are ignored.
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

    /**
     * Called only from the profile success path, so curation pages are requested after the profile
     * loads. This request is not counted by the loading counter, so the refresh indicator can stop
     * before they arrive.
     */
    private void loadCuration() {
        if (mRadioId != null) {
            mRadioService.getCurationPages(mRadioId, AuthenticationUtils.getCurationOption(getBaseActivity())).enqueue(mCurationPagesCallback);
        }
    }

    private void loadContent() {
        // The adapters are cleared before reloading because the callbacks append with add().
        // Without this step, each refresh or view recreation (coming back from a "more" page)
        // would duplicate hosts, contents, shows and curation pages.
        mFeaturedHostAdapter.clearAll();
        // All four clears run before any request is sent, so no response from this reload can land
        // in an adapter that is cleared afterwards.
        mRadioContentAdapter.clearAll();
        mShowsAdapter.clearAll();
        mCurationAdapter.clearAll();
        // Get profile information
        Call<Radio> call = mRadioService.getRadioProfile(mRadioId);
        // Stops the refresh indicator once all four requests below have finished
        LoadingCounter loadingCounter = new LoadingCounter(4, () -> {
            // The view may be gone when the last request finishes, so the refresh layout is
            // checked for null first.
            if (mSwipeContainer != null) {
                mSwipeContainer.setRefreshing(false);
            }
        });

        call.enqueue(new Callback<Radio>() {
            @Override
            public void onResponse(Call<Radio> call, Response<Radio> response) {
                // The body is stored only while the fragment has a context, because updateView
                // loads images with it. Whatever the outcome, the counter is still notified so the
                // total of four is reached.
                if (response.isSuccessful() && getContext() != null) {
                    mRadio = response.body();
                    updateView();
                    loadCuration();
                }
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(Call<Radio> call, Throwable t) {
                // A failed profile call leaves the previous mRadio in place and only shows a
                // toast.
                if (getContext() != null) {
                    Toast.makeText(getContext(), getContext().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
                loadingCounter.notifyLoadFinished();
            }
        });

        // Host list
        mRadioService.getRadioHosts(mRadioId).enqueue(new Callback<List<Host>>() {
            @Override
            public void onResponse(Call<List<Host>> call, Response<List<Host>> response) {
                // An empty list hides the host section and shows its no-info text. A non-2xx or
                // empty-body response changes no visibility and only notifies the counter.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isEmpty()) {
                        mRvHost.setVisibility(View.GONE);
                        mTvNoHostInfo.setVisibility(View.VISIBLE);
                        containerHost.setVisibility(View.GONE);
                    } else {
                        mFeaturedHostAdapter.add(response.body());
                    }
                }
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(Call<List<Host>> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), getContext().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
                // The counter is notified before the views are hidden; the section is hidden on
                // any network failure, including after a refresh that previously succeeded.
                loadingCounter.notifyLoadFinished();

                mRvHost.setVisibility(View.GONE);
                mTvNoHostInfo.setVisibility(View.VISIBLE);
                containerHost.setVisibility(View.GONE);
            }
        });

        // Content list
        mRadioService.getRadioContents(mRadioId, 0, 5).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Raw List from the response model; a null data list would throw at isEmpty.
                    List modelData = response.body().getDataList();
                    if (modelData.isEmpty()) {
                        mRvContent.setVisibility(View.GONE);
                        mTvNoContentInfo.setVisibility(View.VISIBLE);
                        containerContent.setVisibility(View.GONE);
                    }else {
                        mRadioContentAdapter.add(modelData);
                        // Only an explicit false hides the "more contents" arrow; a null hasNext
                        // leaves it visible.
                        if (response.body().getHasNext() != null && !response.body().getHasNext()) {
                            mImgMoreContents.setVisibility(View.GONE);
                        }
                    }
                }

                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // Unlike the host and show failures, a failed content call shows no toast and only
                // hides the section.
                loadingCounter.notifyLoadFinished();
                mRvContent.setVisibility(View.GONE);
                mTvNoContentInfo.setVisibility(View.VISIBLE);
                containerContent.setVisibility(View.GONE);
            }
        });

        // Shows list
        mRadioService.getRadioShows(mRadioId).enqueue(new Callback<List<Show>>() {
            @Override
            public void onResponse(Call<List<Show>> call, Response<List<Show>> response) {
                // Same pattern as hosts: empty hides the section, non-empty appends, and a non-2xx
                // response changes no visibility.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isEmpty()) {
                        mRvShows.setVisibility(View.GONE);
                        mTvNoShowInfo.setVisibility(View.VISIBLE);
                        containerShows.setVisibility(View.GONE);
                    } else {
                        mShowsAdapter.add(response.body());
                    }
                }
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(Call<List<Show>> call, Throwable t) {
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
        // Handles the follow, unfollow, share, play and "more" buttons registered in onCreateView;
        // Stay Tune and btnMore use their own lambdas.
        switch (v.getId()) {
            case R.id.btn_follow:
                followThisUser();
                break;
            case R.id.btn_unfollow:
                unfollowThisUser();
                break;
            case R.id.btn_share:
                this.Share(getBaseActivity());
                break;
            case R.id.btn_play:
                playMedia();
                break;
            case R.id.btn_more_hosts:
                if (mRadio != null) {
                    // Passes only the hosts already in the adapter, together with the radio's
                    // section title; the section title is the reason the tap waits until mRadio is
                    // loaded.
                    getBaseActivity().startFragment(RadioMoreInfoFragment.newMoreHostsInstance(mFeaturedHostAdapter.getAll(),mRadio.getDjSectionTitle()));
                }
                break;
            case R.id.btn_more_shows:
                if (mRadio != null) {
                    getBaseActivity().startFragment(RadioMoreInfoFragment.newMoreShowsInstance(mShowsAdapter.getAll(),mRadio.getProgramSectionTitle()));
                }
                break;

            case R.id.btn_more_contents:
                if (mRadio != null) {
                    // Unlike hosts and shows, contents are passed by radio id, so that page
                    // fetches its own list instead of reusing this adapter's preview.
                    getBaseActivity().startFragment(RadioMoreInfoFragment.newMoreContentsInstance(mRadioId,mRadio.getPodcastSectionTitle()));
                }
                break;
            case R.id.btn_show_rundown:
                if (mRadio != null) {
                    // Opens the rundown with the radio id and the loaded name as its title.
                    getBaseActivity().startFragment(RundownFragment.newInstance(mRadioId, mRadio.getName()));
                }
                break;
        }
    }

    @Override
    public void deleteSelected(int ID) {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        // Hands the shows adapter to the base fragment's removeCallbackFinishLoad.
        removeCallbackFinishLoad(mShowsAdapter);
    }

    @Override
    public String getFragmentTitle(Context context) {
        // Uses the context passed in rather than the fragment's own, so the title can be resolved
        // whatever the fragment's attach state.
        return context.getString(R.string.fragment_radio_title);
    }
}
