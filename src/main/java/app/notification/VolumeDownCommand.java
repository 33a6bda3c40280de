/*
 * A stateless volume-down command shared through INSTANCE. Its parcel form is the single int 1,
 * and its creator is built in the static block with the number 23.
 */
package app.notification;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeDownCommand extends RemoteCommand {
    public static final VolumeDownCommand INSTANCE = new VolumeDownCommand();
    public static final Creator<VolumeDownCommand> CREATOR;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }

    static {
        CREATOR = new CommandCreator<>(23);
    }
}
