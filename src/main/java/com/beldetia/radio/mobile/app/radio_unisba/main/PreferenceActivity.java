package com.beldetia.radio.mobile.app.radio_unisba.main;

import android.os.Bundle;
import android.view.MenuItem;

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

    private static final String EXTRA_FROM = "from";

    // Who opened the page ("main" for the drawer); every opener gets the same page and back.
    private String from;
    private CurationPreferenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        from = getIntent().getStringExtra(EXTRA_FROM);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Preference");
        toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new CurationPreferenceAdapter(this);
        RecyclerView rvPreference = findViewById(R.id.rvPreference);
        rvPreference.setLayoutManager(new LinearLayoutManager(this));
        rvPreference.setAdapter(adapter);

        ServiceGenerator.createCurationService(this).getPreferencePages().enqueue(new Callback<List<CurationPagesMetadata>>() {
            @Override
            public void onResponse(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
