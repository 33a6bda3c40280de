/*
 * Prepares a single reusable YouTube Data API search request for videos. The key, result type,
 * returned fields and the device's region are all set in the constructor. toVideoItems turns
 * search results into YTVideoItem objects, reading only the fields that the request asks the API
 * to return.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.SearchResultSnippet;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;

import solmenia.app.tvremote.helper.NDKNativeKeyHelper;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import solmenia.app.tvremote.model.YTVideoItem;

public final class YouTubeSearchClient {
    public static final int defaultFlag;

    /**
     * Null when building the request threw an IOException, so every use has to allow for a missing
     * request.
     */
    public final YouTube.Search.List search;
    public String query;
    // The page token of the last response, sent with the next request.
    public String nextPageToken;

    public YouTubeSearchClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // The system property youtube.root (a root URL such as http://127.0.0.1:8080/) takes the
        // place of the YouTube Data API's when it is set.
        YouTube build = new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), new YouTubeRequestInitializer(context)).setRootUrl(System.getProperty("youtube.root", YouTube.DEFAULT_ROOT_URL)).setApplicationName("SearchYoutube").build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(NetHttpTransport…(\"SearchYoutube\").build()");
        YouTube.Search.List searchList = null;
        String str;
        try {
            // "id,snippet" selects the resource parts to return; setFields below narrows them
            // further.
            searchList = build.search().list(CollectionsKt.listOf("id,snippet"));

            YouTube.Search.List search = searchList;
            if (search != null) {

                NDKNativeKeyHelper.Companion companion = NDKNativeKeyHelper.Companion;
                NDKNativeKeyHelper instance = companion.getInstance();
                Intrinsics.checkNotNull(instance);
                // The API key comes from NDKNativeKeyHelper, whose instance must already exist;
                // checkNotNull throws otherwise.
                search.setKey(instance.getDecodedPassword());
            }

            YouTube.Search.List search2 = searchList;
            if (search2 != null) {

                // Restricting the type to video means each result carries the videoId that
                // toVideoItems reads.
                search2.setType(CollectionsKt.listOf("video"));
            }

            YouTube.Search.List search3 = searchList;
            if (search3 != null) {

                // Only the next page's token, the video id, title, channel title and medium
                // thumbnail URL come back; reading other fields yields nothing.
                search3.setFields("nextPageToken,items(id/kind,id/videoId,snippet/title,snippet/channelTitle,snippet/thumbnails/medium/url)");
            }

            // From API 24 the first entry of the locale list is used; earlier versions have only
            // the single locale field. A locale such as en_US gives the region "US".
            if (Build.VERSION.SDK_INT >= 24) {

                Resources resources = context.getResources();
                Configuration configuration = resources.getConfiguration();
                LocaleList locales = configuration.getLocales();
                str = locales.get(0).getCountry();
            } else {
                Resources resources2 = context.getResources();
                Configuration configuration2 = resources2.getConfiguration();

                str = configuration2.locale.getCountry();
            }

            YouTube.Search.List search4 = searchList;
            // An empty country, as with a language-only locale, is still passed as the region
            // code.
            if (search4 != null) search4.setRegionCode(str);
        } catch (IOException e) {
            String message = "Could not initialize: " + e;
            Intrinsics.checkNotNullParameter(message, "msg");

        }
        this.search = searchList;
    }

    static {
        defaultFlag = 0;
    }

    /** One video item per search result, from the fields the request asks for. */
    public static List<YTVideoItem> toVideoItems(Iterator<SearchResult> results) {
        // Items keep the iterator's order, and an empty iterator gives an empty list.
        List<YTVideoItem> items = new ArrayList<>();
        while (results.hasNext()) {
            SearchResult result = results.next();
            SearchResultSnippet snippet = result.getSnippet();
            // Each result needs a snippet with a medium thumbnail, and its values are passed in
            // the order video id, title, channel title, thumbnail URL.
            items.add(new YTVideoItem(result.getId().getVideoId(), snippet.getTitle(), snippet.getChannelTitle(), snippet.getThumbnails().getMedium().getUrl()));
        }
        return items;
    }
}
