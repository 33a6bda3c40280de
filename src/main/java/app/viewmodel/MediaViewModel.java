package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.text.StringSlicer;
import app.util.YouTubeSearchClient;

import java.util.List;

/**
 * Video search state backed by YouTubeSearchClient; results build up across pages.
 */
public final class MediaViewModel extends ViewModel {
    public final MutableLiveData<List> results = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> failed;
    public final YouTubeSearchClient youtubeSearch;
    public String query;

    public MediaViewModel(Context context) {
        x7.a_2.t(context, "context");
        this.loading = new MutableLiveData<>(false);
        this.failed = new MutableLiveData<>(false);
        this.youtubeSearch = new YouTubeSearchClient(context);
        this.query = "Hello";
    }

    /**
     * With z false, a repeat of the current query that already has results does nothing, and a new
     * query clears results and sets loading. With z true the load goes ahead without a reset.
     */
    public final void search(String str, boolean z) {
        x7.a_2.t(str, "query");
        if (!z) {
            MutableLiveData<List> mutableLiveData = this.results;
            int i = 0;
            if (mutableLiveData.getValue() != null) {
                List value = mutableLiveData.getValue();
                x7.a_2.q(value);
                i = value.size();
            }
            if (x7.a_2.i(this.query, str) && i > 0) {
                return;
            }
            this.query = str;
            mutableLiveData.setValue(w9.s_2.a);
            this.loading.setValue(true);
            this.failed.setValue(false);
        }
        String substring = StringSlicer.slice(40, 23, "zz_search_youtube_video", 0,
                "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
        if (firebaseAnalytics == null) {
            x7.a_2.Q0("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(substring, bundle);
        // Hands z, str and this to a new AppListLoadJob.
        ag.a_2.X(ma.d0_2.N(this), null, 0, new AppListLoadJob(z, this, str, null), 3);
    }
}
