package servicebinding

import android.app.Service
import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs what fails in a service's coroutines under the service's name. */
class ErrorHandler(private val service: Service) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(service.javaClass.simpleName, "coroutine failed", exception)
    }
}
