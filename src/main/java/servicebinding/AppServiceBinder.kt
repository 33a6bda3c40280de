package servicebinding

import android.os.Binder
import kotlinx.coroutines.flow.SharedFlow

/** The binder AppService hands to bound clients: they collect what the service emits. */
class AppServiceBinder(val serviceFlow: SharedFlow<Any>) : Binder()
