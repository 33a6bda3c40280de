/*
 * Delivers one queued request's outcome to it: a failure callback or a ready callback. Both paths
 * run verify() first. They then lock the request's monitor and then the owner, and call back only
 * if the target is still in the owner's queue. Both paths finish with owner.onCallbackDone,
 * whether or not the target was found. Any exception from the callback is rethrown as
 * CallbackException, which skips onCallbackDone.
 */
package app.task

import app.request.TaskRequest
import app.request.TaskTarget

// execute == 0 reports the owner's failure to the target, any other value delivers the owner's result.
class ActionTask(val owner: TaskOwner, val target: TaskTarget, val execute: Int) : Runnable {

    override fun run() {
        if (execute == 0) {
            runFailure()
        } else {
            runAction()
        }
    }

    private fun runFailure() {
        val request = target as TaskRequest
        request.verifier.verify()
        // The lock order, monitor before owner, is the same in runAction.
        synchronized(request.monitor) {
            synchronized(owner) {
                // A target already gone from the queue gets no failure callback. This path does
                // not remove the target.
                if ((owner.queue.items as List<*>).contains(TaskEntry(target, kotlin.jvm.internal.j_2.k))) {
                    try {
                        (target as TaskRequest).onFailed(owner.failure, 5)
                    } catch (e: Throwable) {
                        throw CallbackException(e)
                    }
                }
                owner.onCallbackDone()
            }
        }
    }

    private fun runAction() {
        val request = target as TaskRequest
        request.verifier.verify()
        synchronized(request.monitor) {
            synchronized(owner) {
                if ((owner.queue.items as List<*>).contains(TaskEntry(target, kotlin.jvm.internal.j_2.k))) {
                    // The binding is acquired before onReady is called. removeTarget runs only if
                    // onReady returns normally, so a target whose callback throws stays queued.
                    owner.binding.acquire()
                    try {
                        (target as TaskRequest).onReady(owner.binding, owner.lifecycle, owner.flag)
                    } catch (e: Throwable) {
                        throw CallbackException(e)
                    }
                    owner.removeTarget(target)
                }
                owner.onCallbackDone()
            }
        }
    }
}
