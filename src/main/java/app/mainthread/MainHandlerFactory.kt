/*
 * Creates asynchronous Handlers, whose messages are not held back by looper synchronization
 * barriers, and builds one RequestQueue on a main-looper handler when the object is first
 * accessed.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    /**
     * runCatching leaves backgroundQueue null if creating the handler or the queue fails, instead
     * of failing the object's initialization.
     */
    private val backgroundQueue: RequestQueue? = createResponseDeliveryInstance()
        .getOrNull()

    private fun createResponseDeliveryInstance() = kotlin.runCatching {
        RequestQueue(createHandler(Looper.getMainLooper()))
    }

    @Volatile private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper): Handler {
        @Suppress("DEPRECATION") // Async handler constructors are only hidden.
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            val asyncConstructor =
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                } catch (e: NoSuchMethodException) {
                    // Without the hidden (Looper, Callback, boolean) constructor, a plain
                    // synchronous Handler is returned.
                    return Handler(looper)
                }

            asyncConstructor.newInstance(looper, null, true) as Handler
        }
    }
}
