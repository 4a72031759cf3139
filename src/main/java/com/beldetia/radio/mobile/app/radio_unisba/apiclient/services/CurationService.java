package com.beldetia.radio.mobile.app.radio_unisba.apiclient.services;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.DataFilter;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Contents are fetched one page at a time by sending the filter as the request body of a POST.
 */
public interface CurationService {
    /**
     * One page of a curation section; the filter names the page, the offset and the limit.
     */
    @POST("curation-pages/contents")
    Call<DataListModel> getCurationPagesContents(@Body DataFilter filter);

    /**
     * Sections of the preference screen.
     */
    @GET("preference-pages")
    Call<List<CurationPagesMetadata>> getPreferencePages();
}
