/*
 * A stateless start command shared through INSTANCE. It is the only command that RemoteCommand
 * sends as a foreground-service start. Its creator uses the number 21.
 */
package app.notification;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class StartCommand extends RemoteCommand {
    public static final StartCommand INSTANCE = new StartCommand();

    public static final Creator<StartCommand> CREATOR = new CommandCreator<>(21);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}
