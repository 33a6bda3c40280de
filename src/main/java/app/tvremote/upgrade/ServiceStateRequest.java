package app.tvremote.upgrade;

import app.notification.ResumeCommand;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks AppService for its state again after a resume: b_2's case 18, split from that R8 merge.
 */
public final class ServiceStateRequest implements Runnable {
    public final ServiceBoundActivity target;

    public ServiceStateRequest(ServiceBoundActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
                ServiceBoundActivity serviceBoundActivity = target;
                Intrinsics.checkNotNullParameter(serviceBoundActivity, "this$0");
                // The first run only sets initialized; every later run executes the resume
                // command.
                if (serviceBoundActivity.initialized) {
                    try {
                        ResumeCommand.INSTANCE.execute(serviceBoundActivity);
                    } catch (Exception exception) {
                        // Failures are printed and swallowed, so initialized is still set below.
                        exception.printStackTrace();
                    }
                }
                serviceBoundActivity.initialized = true;
    }
}
