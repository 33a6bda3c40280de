package solmenia.app.tvremote.api;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import solmenia.app.tvremote.model.GGToken;

/** Google's OAuth 2.0 endpoint: exchanges a server auth code for an access token. */
public interface GoogleApiService {

    @FormUrlEncoded
    @POST("https://oauth2.googleapis.com/token")
    Observable<GGToken> token(@Field("grant_type") String grantType, @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret, @Field("redirect_uri") String redirectUri,
            @Field("code") String code);
}
