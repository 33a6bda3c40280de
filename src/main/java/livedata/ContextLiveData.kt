package livedata

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData

/**
 * Tells when the app comes to the foreground: it watches the activities of the context's
 * application and takes the value true each time one of them starts. An observer therefore runs
 * on every return to the foreground (RemoteApplication marks the app as in the foreground there).
 */
class ContextLiveData(context: Context) : LiveData<Boolean>() {

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            value = true
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
    }
}
