/*
 * Picks the Platform implementation by SDK level: ModernPlatform when the level is unknown or at
 * least 34, otherwise LegacyPlatform.
 */
package app.platform;

import app.platform.factory.AbstractPlatformFactory;
import app.platform.model.LegacyPlatform;
import app.platform.model.Platform;
import app.platform.modern.ModernPlatform;

public class PlatformFactory extends AbstractPlatformFactory<Platform> {

    @Override
    public final Platform create() {
        Integer sdk = SdkVersion.sdkInt;
        // The null check must come first, because unboxing a null sdk in the comparison would
        // throw; for example, 33 gives LegacyPlatform and 34 gives ModernPlatform.
        boolean useModern = (sdk == null) || sdk >= 34;
        return useModern ? new ModernPlatform() : new LegacyPlatform();
    }
}
