/*
 * Declares Retrofit calls for albums: fetching one album, paging its musics, uploading a cover
 * image, editing an album and listing similar albums. Each method returns a Call that sends
 * nothing until the caller executes or enqueues it.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.services;

import com.beldetia.radio.mobile.app.radio_unisba.album.model.AlbumRequest;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ImageMusicResponse;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Album;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlbumService {
    @GET("albums/{id}")
    Call<Album> getAlbumInfo(@Path("id") String id);

    /**
     * offset and limit are sent as query parameters, so callers page through the musics by
     * advancing offset by limit.
     */
    @GET("albums/{id}/musics")
    Call<DataListModel> getMusics(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);

    @Multipart
    @POST("albums/upload/coverArt")
    Call<ImageMusicResponse> uploadAlbumImage(@Part MultipartBody.Part fileImage);

    @PUT("albums/{id}")
    Call<Album> editAlbum(@Path("id") String id, @Body AlbumRequest album);

    @GET("albums/{id}/similar")
    Call<DataListModel> getSimilarAlbum(@Path("id") String id);
}
