/*
 * Coroutine body that runs one YouTube search page for a MediaViewModel and returns the videos
 * found. It reads the view model's YouTubeSearchClient, whose prepared request and nextPageToken
 * carry the paging state from run to run. Each run therefore continues where the last one stopped,
 * until a new search clears the token. create copies the view model and query into a fresh
 * instance bound to the given continuation, and invoke runs that instance's invokeSuspend at once.
 */
package app.viewmodel;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;

import app.util.YouTubeSearchClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AppListFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaViewModel viewModel;

    public final String query;

    public AppListFetcher(MediaViewModel mediaViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaViewModel;
        this.query = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        AppListFetcher fetcher = new AppListFetcher(this.viewModel, this.query, continuation);
        return fetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppListFetcher) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        YouTubeSearchClient youtubeSearch = this.viewModel.youtubeSearch;
        String str = this.query;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "keywords");
        Object result = kotlin.collections.CollectionsKt.emptyList();
        // Without a prepared request the result stays the empty list.
        YouTube.Search.List request = youtubeSearch.search;
        if (request != null) {
            request.setQ(str);
            request.setPageToken(youtubeSearch.nextPageToken);
            request.setMaxResults(30L);
            try {
                SearchListResponse searchListResponse = request.execute();
                // The next page token is saved before the items are converted, so the following
                // run asks for the page after this one.
                youtubeSearch.nextPageToken = searchListResponse.getNextPageToken();
                List<SearchResult> items = searchListResponse.getItems();
                ArrayList arrayList = new ArrayList<>();
                // A response without items gives an empty list, not null.
                if (items != null) {
                    int i = YouTubeSearchClient.defaultFlag;
                    result = YouTubeSearchClient.toVideoItems(items.iterator());
                } else {
                    result = arrayList;
                }
            } catch (IOException e) {
                // A failed request (IOException) leaves the result as the empty list; the message
                // is built but not returned.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter("Could not search: " + e, "msg");
            }
        }
        return result;
    }
}
