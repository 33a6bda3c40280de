/*
 * Builds a table, indexed by PlayStateStatus ordinal, that gives case 1 for Playing, 2 for
 * Buffering and 3 for Paused, and leaves 0 for any other state. Each NoSuchFieldError catch lets
 * the table still build if that constant is absent from the library at run time.
 */
package app.bindingadapters;

import com.connectsdk.service.capability.MediaControl;

/**
 * Maps play states to the case numbers used when switching on them.
 */
public abstract class PlayStateMapping {
    public static final int[] $SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus;

    static {
        int[] mapping = new int[MediaControl.PlayStateStatus.values().length];
        try {
            mapping[MediaControl.PlayStateStatus.Playing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaControl.PlayStateStatus.Buffering.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaControl.PlayStateStatus.Paused.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus = mapping;
    }
}
