/*
 * Runs paged YouTube searches and publishes the videos in results, which is also exposed as
 * videos. A new search (z false) for a different query, or one with no results yet, clears the
 * page token and the results and sets loading. A next page (z true) keeps them. Each call logs an
 * analytics event and launches AppListLoadJob in the view model scope, which is cancelled when the
 * view model is cleared.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.notification.EventNameBuilder;
import app.util.YouTubeSearchClient;

import java.util.List;

import solmenia.app.tvremote.model.YTVideoItem;

public final class MediaViewModel extends ViewModel {
    public final MutableLiveData<List> results = new MutableLiveData<>();
    /** results under the name the YouTube screen reads the videos by. */
    @SuppressWarnings("unchecked")
    public final MutableLiveData<List<YTVideoItem>> videos = (MutableLiveData) results;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> failed;
    /**
     * Built once per view model from the context; it keeps the search request and next page token
     * that AppListFetcher reads and advances.
     */
    public final YouTubeSearchClient youtubeSearch;
    public String query;

    public MediaViewModel(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.loading = new MutableLiveData<>(false);
        this.failed = new MutableLiveData<>(false);
        this.youtubeSearch = new YouTubeSearchClient(context);
        this.query = "Hello";
    }

    /**
     * search under the name the YouTube screen's scroll listener calls it by: a next page (z true)
     * is one of the query searched last.
     */
    public final void load(String str, boolean z) {
        search(z ? this.query : str, z);
    }

    public final void search(String str, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "query");
        if (!z) {
            MutableLiveData<List> mutableLiveData = this.results;
            int i = 0;
            if (mutableLiveData.getValue() != null) {
                List value = mutableLiveData.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                i = value.size();
            }
            // The same query with results already shown returns with no search and no analytics
            // event.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.query, str) && i > 0) {
                return;
            }
            this.query = str;
            // A new search starts from the first page.
            this.youtubeSearch.nextPageToken = null;
            mutableLiveData.setValue(kotlin.collections.CollectionsKt.emptyList());
            this.loading.setValue(true);
            this.failed.setValue(false);
        }
        String substring = EventNameBuilder.substringChecked(40, 23, "zz_search_youtube_video", 0,
                "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics;
        // firebaseAnalytics must be set on the application first, or the search throws before
        // anything launches.
        if (firebaseAnalytics == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(substring, bundle);
        // str is passed as given; load has already swapped in the stored query for a next page.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AppListLoadJob(z, this, str).run(continuation));
    }
}
