/*
 * Builds a pipeline from the binder's service flow, using actions created for owner.
 */
package app.tvremote.upgrade

import android.os.IBinder
import solmenia.app.tvremote.service.AppService.AppServiceBinder

// Collects the bound service's flow until it completes.
internal suspend fun bindAppService(binder: IBinder?, owner: BaseHomeBinding) {
    // The unchecked cast throws if binder is null or is another binder type.
    val serviceBinder = binder as AppServiceBinder
    val updates = yc.t_2(yc.i0_2(serviceBinder.serviceFlow), AppServiceUpdateAction(owner, null), 1)
    vc.c0_2.v(yc.p_2(updates, AppServiceFlowAction(0, null)))
}
