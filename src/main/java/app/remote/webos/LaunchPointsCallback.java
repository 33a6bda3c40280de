package app.remote.webos;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.remote.control.RemoteCommandSender;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import solmenia.app.tvremote.model.LGApp;

/**
 * Turns the launch points of an LG webOS TV ("launchPoints": id, title, icon of each app) into
 * LGApps, keeps them in RemoteCommandSender.cachedList and passes them to the callback.
 */
public final class LaunchPointsCallback implements ResponseListener<Object> {
    public final Function1 callback;

    public LaunchPointsCallback(Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onError(ServiceCommandError error) {
        // On failure the callback gets an empty list; cachedList stays unchanged.
        this.callback.invoke(CollectionsKt.emptyList());
    }

    @Override
    public final void onSuccess(Object object) {
        List<LGApp> apps = new ArrayList<>();
        JSONArray launchPoints = object instanceof JSONObject ? ((JSONObject) object).optJSONArray("launchPoints") : null;
        if (launchPoints != null) {
            for (int i = 0; i < launchPoints.length(); i++) {
                JSONObject point = launchPoints.optJSONObject(i);
                if (point != null) {
                    apps.add(new LGApp(point.optString("id"), point.optString("title"), point.optString("icon", null), false));
                }
            }
        }
        RemoteCommandSender.cachedList = apps;
        this.callback.invoke(apps);
    }
}
