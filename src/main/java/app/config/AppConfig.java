/*
 * Holds one immutable application configuration entry and rejects a null ID, or an origin outside
 * 1, 2 and 3, at construction; name and source may be null.
 */
package app.config;

import app.core.MultiHolder;
import holders.Holder;

public final class AppConfig 
{
    public final Holder source;
    public final String configId;
    public final int origin;
    public final String name;
    public final boolean enabled;
    
    public AppConfig(final MultiHolder source, final String configId, final int origin, final String name, final boolean enabled) {
        super();
        if (configId == null) {
            throw new NullPointerException("The Application Configuration ID may not be null");
        }
        // Any other origin, such as 0 or 4, throws IllegalArgumentException before any field is
        // set.
        if (origin != 1 && origin != 2 && origin != 3) {
            throw new IllegalArgumentException("Invalid configuration origin.");
        }
        this.source = source;
        this.configId = configId;
        this.origin = origin;
        this.name = name;
        this.enabled = enabled;
    }
}
