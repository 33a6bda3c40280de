package servicecontrol

import android.os.Parcel
import app.notification.CommandCreator
import app.notification.RemoteCommand
import app.notification.ResumeCommand
import app.notification.StartCommand

// The commands of AppService's `when`: RestartCommand and DismissCommand are its names for two
// app.notification commands; the others have no app.notification counterpart. Like the stateless
// app.notification commands, each one parcels as the single int 1 and reads back as its object.

/**
 * AppService's name for app.notification.ResumeCommand (an activity resumes): the mirror server
 * publishes its state (DriveViewHolder).
 */
val RestartCommand: RemoteCommand get() = ResumeCommand.INSTANCE

/**
 * AppService's name for app.notification.StartCommand (MainActivity.startMirroring): AppService
 * closes the system dialogs and the mirror server starts streaming (DelayedFragmentTask).
 */
val DismissCommand: RemoteCommand get() = StartCommand.INSTANCE

/** AppService closes the system dialogs and sends the mirror server PairingHelper (stop streaming). */
object ShutdownCommand : RemoteCommand() {
    @JvmField val CREATOR = CommandCreator<ShutdownCommand>(26)
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}

/** The grant was refused: AppService sends the server RefreshAction, then DriveViewHolder. */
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

/** AppService closes the system dialogs, removes notification 50 and sends the server ClearAction
 * (recover from an error). */
object ClearCommand : RemoteCommand() {
    @JvmField val CREATOR = CommandCreator<ClearCommand>(29)
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
