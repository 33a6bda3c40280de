/*
 * Pairs a work spec id with its progress Data as one immutable value; Kotlin null checks reject
 * null for either field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class WorkProgress {
    public final String workSpecId;
    public final androidx.work.Data progress;

    public WorkProgress(String workSpecId, androidx.work.Data progress) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
