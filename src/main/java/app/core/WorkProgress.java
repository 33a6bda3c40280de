package app.core;

import runtime.Intrinsics;

/**
 * Pairs a work spec id with its progress data; neither may be null.
 */
public final class WorkProgress {
    public final String workSpecId;
    public final androidx.work.h_2 progress;

    public WorkProgress(String workSpecId, androidx.work.h_2 progress) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
