/*
 * Builds the preference page: a toolbar whose navigation button closes the activity, and a
 * vertical list backed by a CurationPreferenceAdapter. The list of sections is requested from the
 * curation service once, in onCreate. When a successful, non-null body arrives while the activity
 * is not finishing, the sections go to the adapter, which then loads each section's items itself.
 * A failed or unsuccessful request leaves the list empty, with no retry.
 */
package com.beldetia.radio.mobile.app.radio_unisba.main;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.CurationPreferenceAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The preference page: the preference sections, whose items the user taps to mark what they like.
 * Opened with the extra "from" naming the opener ("main" from the drawer); back returns there.
 */
public class PreferenceActivity extends BaseActivity {

    /**
     * Created in onCreate before the request is sent, so the response callback always finds it
     * set.
     */
    private CurationPreferenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Preference");
        // The navigation tap only finishes this activity, which drops the user back onto whatever
        // screen opened it.
        toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new CurationPreferenceAdapter(this);
        RecyclerView rvPreference = findViewById(R.id.rvPreference);
        rvPreference.setLayoutManager(new LinearLayoutManager(this));
        rvPreference.setAdapter(adapter);

        ServiceGenerator.createCurationService(this).getPreferencePages().enqueue(new Callback<List<CurationPagesMetadata>>() {
            @Override
            public void onResponse(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
                // The isFinishing check drops a response that arrives after the user has left,
                // instead of filling a list that is being torn down.
                if (response.isSuccessful() && response.body() != null && !isFinishing()) {
                    adapter.add(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<CurationPagesMetadata>> call, Throwable t) {
                // The page stays empty.
            }
        });
    }
}
