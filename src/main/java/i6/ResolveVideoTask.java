package i6;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.remote.progress.ProgressDialogBuilder;
import remote.MediaType;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.model.YTVideoItem;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.youtube.YouTubeFragment;
import tv.remote.universal.wifiremote.R;

/**
 * Turns a tapped video's watch page into a stream the TV can play, off the main thread, while the
 * progress dialog shows: the page's player response lists the video's formats, and the first one
 * with a plain URL (a progressive MP4) is cast to the connected TV. A video whose formats all need
 * their signature deciphered is not played (the dialog closes with a message). The system property
 * youtube.web.root (a root URL such as http://127.0.0.1:8080/) takes the place of
 * https://www.youtube.com/ when it is set.
 */
public final class ResolveVideoTask extends AsyncTask<String, Void, String> {
    /** What a failed JavaScript evaluation leaves in result. */
    public static final String defaultResult = null;

    // The JavaScript evaluator (app.font.DispatchRunnable kinds 5 and 6, left out of the build)
    // hands a deciphered signature back through these.
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition resultReady = lock.newCondition();
    public String result;

    private final Context context;
    private final YouTubeFragment fragment;
    private final ProgressDialogBuilder progress;
    private final YTVideoItem video;

    public ResolveVideoTask(Context context, YouTubeFragment fragment, ProgressDialogBuilder progress, YTVideoItem video) {
        this.context = context;
        this.fragment = fragment;
        this.progress = progress;
        this.video = video;
    }

    @Override
    protected String doInBackground(String... urls) {
        String url = urls[0];
        String root = System.getProperty("youtube.web.root");
        if (root != null) {
            url = url.replaceFirst("^https://www\\.youtube\\.com/", root);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            String page;
            try (InputStream in = connection.getInputStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            int start = page.indexOf("ytInitialPlayerResponse = ");
            if (start < 0) {
                return null;
            }
            start += "ytInitialPlayerResponse = ".length();
            JsonObject player = JsonParser.parseString(page.substring(start, page.indexOf(";</script>", start))).getAsJsonObject();
            for (JsonElement format : player.getAsJsonObject("streamingData").getAsJsonArray("formats")) {
                if (format.getAsJsonObject().has("url")) {
                    return format.getAsJsonObject().get("url").getAsString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String stream) {
        progress.dismiss();
        if (stream == null) {
            Toast.makeText(context, R.string.video_not_playable, Toast.LENGTH_LONG).show();
            return;
        }
        MainActivity main = (MainActivity) fragment.listener;
        if (main != null) {
            main.getViewModelMain().castMedia(new MediaItem(video.getTitle(), stream, video.getThumbnailURL(), MediaType.VIDEO));
        }
    }
}
