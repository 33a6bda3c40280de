package app.notification;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import servicecontrol.ClearCommand;
import servicecontrol.DelayedCommand;
import servicecontrol.RefreshCommand;
import servicecontrol.ShutdownCommand;

/**
 * The Parcelable creator shared by the commands that AppService takes in its EXTRA_PARCELABLE
 * extra. The index names the command: the stateless ones read back their single int and return
 * their INSTANCE; CastIntent reads back its intent.
 */
public final class CommandCreator<T extends RemoteCommand> implements Parcelable.Creator<T> {
    private final int index;

    public CommandCreator(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        if (index == 16) {
            return (T) new CastIntent((Intent) parcel.readParcelable(CastIntent.class.getClassLoader()));
        }
        parcel.readInt();
        switch (index) {
            case 17:
                return (T) StopCommand.INSTANCE;
            case 18:
                return (T) PauseCommand.INSTANCE;
            case 19:
                return (T) ResumeCommand.INSTANCE;
            case 20:
                return (T) MuteCommand.INSTANCE;
            case 21:
                return (T) StartCommand.INSTANCE;
            case 22:
                return (T) VolumeUpCommand.INSTANCE;
            case 23:
                return (T) VolumeDownCommand.INSTANCE;
            case 26:
                return (T) ShutdownCommand.INSTANCE;
            case 27:
                return (T) RefreshCommand.INSTANCE;
            case 28:
                return (T) DelayedCommand.INSTANCE;
            default:
                return (T) ClearCommand.INSTANCE;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int size) {
        switch (index) {
            case 16:
                return (T[]) new CastIntent[size];
            case 17:
                return (T[]) new StopCommand[size];
            case 18:
                return (T[]) new PauseCommand[size];
            case 19:
                return (T[]) new ResumeCommand[size];
            case 20:
                return (T[]) new MuteCommand[size];
            case 21:
                return (T[]) new StartCommand[size];
            case 22:
                return (T[]) new VolumeUpCommand[size];
            case 23:
                return (T[]) new VolumeDownCommand[size];
            case 26:
                return (T[]) new ShutdownCommand[size];
            case 27:
                return (T[]) new RefreshCommand[size];
            case 28:
                return (T[]) new DelayedCommand[size];
            default:
                return (T[]) new ClearCommand[size];
        }
    }
}
