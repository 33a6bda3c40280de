/*
 * Wraps an Android Intent as a parcelable remote command, so it can travel to the app service like
 * the singleton commands. Equality, hashing and the string form depend only on the wrapped intent.
 */
package app.notification;

import android.content.Intent;
import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class CastIntent extends RemoteCommand {

    /**
     * Each command class passes its own number to CommandCreator; this one passes 16, and the
     * other commands here use 17 to 23.
     */
    public static final Creator<CastIntent> CREATOR = new CommandCreator<>(16);

    public final Intent intent;

    public CastIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.intent = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CastIntent)) {
            return false;
        }
        CastIntent castIntent = (CastIntent) obj;
        return Intrinsics.areEqual(this.intent, castIntent.intent);
    }

    @Override
    public final int hashCode() {
        return this.intent.hashCode();
    }

    @Override
    public final String toString() {
        return "CastIntent(intent=" + this.intent + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the intent is written, and the flags are passed on to it unchanged.
        parcel.writeParcelable(this.intent, flags);
    }
}
