package solmenia.app.tvremote.api;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import solmenia.app.tvremote.model.GGImageList;
import solmenia.app.tvremote.model.GGPhotoList;
import solmenia.app.tvremote.model.GGToken;

/** Google's OAuth 2.0 endpoint: exchanges a server auth code for an access token. */
public interface GoogleApiService {

    @FormUrlEncoded
    @POST("token")
    Observable<GGToken> token(@Field("grant_type") String grantType, @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret, @Field("redirect_uri") String redirectUri,
            @Field("code") String code);

    /** Google's Custom Search JSON API: num results from the 1-based start; searchType "image". */
    @GET("https://www.googleapis.com/customsearch/v1")
    Observable<GGImageList> searchImages(@Query("key") String key, @Query("cx") String cx, @Query("q") String query,
            @Query("num") int num, @Query("start") int start, @Query("searchType") String searchType);

    /** Google Photos Library API: one page of the user's media items; a null token asks for the first page. */
    @GET("v1/mediaItems")
    Observable<GGPhotoList> listMedia(@Query("pageToken") String pageToken);
}
