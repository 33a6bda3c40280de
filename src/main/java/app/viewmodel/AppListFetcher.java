package app.viewmodel;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;

import app.util.YouTubeSearchClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one page of search results for the query, continuing from the page token the client kept
 * from its previous request.
 */
public final class AppListFetcher extends ba.h_2 implements ga.c_2 {
    public final MediaViewModel viewModel;

    public final String query;

    public AppListFetcher(MediaViewModel mediaViewModel, String str, z9.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mediaViewModel;
        this.query = str;
    }

    @Override
    public final z9.d_2 create(Object obj, z9.d_2 continuation) {
        AppListFetcher fetcher = new AppListFetcher(this.viewModel, this.query, continuation);
        return fetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppListFetcher) create((vc.b0_2) obj, (z9.d_2) obj2)).invokeSuspend(v9.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x7.a_2.O0(obj);
        YouTubeSearchClient youtubeSearch = this.viewModel.youtubeSearch;
        String str = this.query;
        x7.a_2.t(str, "keywords");
        // result keeps this starting value when the client has no request object or execute throws
        // IOException.
        Object result = w9.s_2.a;
        YouTube.Search.List request = youtubeSearch.searchRequest;
        if (request != null) {
            request.setQ(str);
            // A null token asks for the first page, and each response's token is stored for the
            // next call, so pages advance on every call.
            request.setPageToken(youtubeSearch.nextPageToken);
            // At most 30 items are asked for per page.
            request.setMaxResults(30L);
            try {
                SearchListResponse searchListResponse = request.execute();
                youtubeSearch.nextPageToken = searchListResponse.getNextPageToken();
                List<SearchResult> items = searchListResponse.getItems();
                ArrayList arrayList = new ArrayList<>();
                if (items != null) {
                    int i = YouTubeSearchClient.defaultFlag;
                    result = com.bumptech.glide.manager.m_2.a(items.iterator());
                } else {
                    result = arrayList;
                }
            } catch (IOException e) {
                // The error is not rethrown; the caller gets the starting result.
                x7.a_2.t("Could not search: " + e, "msg");
            }
        }
        return result;
    }
}
