package callbacks;

/**
 * A callback bound to the object it serves: target is that object, kind tells which of its
 * callbacks this one is (CaptureManager keeps kind 10 as its rotation listener; OrientationListener
 * reads the target back as the preview host).
 */
public final class DeviceConnection {
    public final Object target;
    public final int kind;

    public DeviceConnection(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
