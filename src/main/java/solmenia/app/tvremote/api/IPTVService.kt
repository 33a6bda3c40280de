/*
 * Retrofit service that downloads a file from any absolute URL as a streamed raw response, wrapped
 * in an RxJava Observable.
 */
package solmenia.app.tvremote.api

import okhttp3.ResponseBody
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IPTVService {
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Observable<Response<ResponseBody>>

}
