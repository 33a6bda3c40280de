/*
 * A thread whose behaviour is chosen by which constructor built it. Mode 0 runs a given runnable
 * at a lowered priority. Mode 1 recovers a host's networking: it stops timers, remembers and
 * unregisters the services, closes the socket and clears the cache. If the host can recover, it
 * then resets host and service states to PROBING_1, reopens the socket and restarts the remembered
 * services. Log lines mark the start, the end of cleanup and the outcome.
 */
package app.executor;

import android.os.Process;

import java.util.ArrayList;

import app.task.BackgroundThreadFactory;

import p9.HostInfo;
import p9.HostState;
import p9.ListCallbacks;
import p9.ServiceRef;
import p9.ServiceState;

import q9.DnsState;

import tg.Logger;

public final class RecoveryThread extends Thread {
    public final Object target;
    /**
     * 0 when built with a runnable, 1 when built with a ListCallbacks host.
     */
    public final int mode;
    public RecoveryThread(BackgroundThreadFactory target, Runnable runnable) {
        super(runnable);
        this.mode = 0;
        this.target = target;
    }

    public RecoveryThread(ListCallbacks target, String string) {
        super(string);
        this.mode = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                ListCallbacks host = (ListCallbacks) target;
                Logger logger = ListCallbacks.logger;
                final String logTag = host.name;
                logger.debug(logTag, "{}.recover() Cleanning up");
                logger.warn("RECOVERING");

                host.purgeTimer();

                // The services are copied into a separate list before unregistering them. This
                // keeps the set that existed before cleanup available for the restart below.
                ArrayList oldServiceSetCopy = new ArrayList<>(host.services.values());
                host.unregisterAllServices();
                host.disposeCollectors();

                HostInfo localHost = host.localHost;
                // Waits for the host state to be cancelled only when the local host has an
                // address.
                boolean hasSocket = localHost.address != null;
                if (hasSocket) {
                    localHost.state.waitForCanceled();
                }

                host.purgeStateTimer();
                host.closeSocket();
                host.cache.clear();

                logger.debug(logTag, "{}.recover() All is clean");

                String recoveryResultMessage;
                // When canRecover is false, nothing is restarted and the copied service list is
                // dropped.
                if (host.canRecover()) {
                    ArrayList serviceReferences = oldServiceSetCopy;

                    for (Object serviceRef : serviceReferences) {
                        ServiceState serviceState = ((ServiceRef) serviceRef).state;
                        // Each state change happens under that state's lock. The unlock is in
                        // finally, so an exception in setState cannot leave the state locked.
                        serviceState.lock();
                        try {
                            serviceState.setState(DnsState.PROBING_1);
                            serviceState.setTask(null);
                        } finally {
                            serviceState.unlock();
                        }
                    }

                    HostState hostState = localHost.state;
                    hostState.lock();
                    try {
                        hostState.setState(DnsState.PROBING_1);
                        hostState.setTask(null);
                    } finally {
                        hostState.unlock();
                    }

                    // A failure here is only logged. The "We are back!" message is still chosen
                    // afterwards.
                    try {
                        host.openSocket(localHost);
                        host.startServices(oldServiceSetCopy);
                    } catch (Exception e) {
                        logger.error(host.name + ".recover() Start services exception ", e);
                    }

                    recoveryResultMessage = "{}.recover() We are back!";
                } else {
                    recoveryResultMessage = "{}.recover() Could not recover we are Down!";
                }

                logger.info(logTag, recoveryResultMessage);
                break;
            default:
                // Lowers the thread's priority before running the wrapped runnable; on Android,
                // larger values mean lower priority.
                Process.setThreadPriority(9);
                super.run();
        }
    }
}
