package servicecontrol

import android.os.Parcel
import app.notification.CommandCreator
import app.notification.RemoteCommand

// The AppService commands that have no app.notification counterpart. Like the stateless
// app.notification commands, each one parcels as the single int 1 and reads back as its object.

/** AppService sends the mirror server DriveViewHolder. */
object RestartCommand : RemoteCommand() {
    @JvmField val CREATOR = CommandCreator<RestartCommand>(24)
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}

/** AppService closes the system dialogs and sends the server DelayedFragmentTask. */
object DismissCommand : RemoteCommand() {
    @JvmField val CREATOR = CommandCreator<DismissCommand>(25)
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}

/** AppService closes the system dialogs and sends the server PairingHelper. */
object ShutdownCommand : RemoteCommand() {
    @JvmField val CREATOR = CommandCreator<ShutdownCommand>(26)
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}

/** AppService sends the server RefreshAction, then DriveViewHolder. */
object RefreshCommand : RemoteCommand() {
    @JvmField val CREATOR = CommandCreator<RefreshCommand>(27)
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}

/** AppService sends the server DelayedFragmentTask after 4.5 s. */
object DelayedCommand : RemoteCommand() {
    @JvmField val CREATOR = CommandCreator<DelayedCommand>(28)
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}

/** AppService closes the system dialogs, removes notification 50 and sends the server ClearAction. */
object ClearCommand : RemoteCommand() {
    @JvmField val CREATOR = CommandCreator<ClearCommand>(29)
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
