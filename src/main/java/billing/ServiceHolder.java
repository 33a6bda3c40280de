/*
 * Mutable box for a zzu service handle. The copy constructor makes the new holder refer to the
 * same handle.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzu;

public final class ServiceHolder {
    public zzu service;

    public ServiceHolder() {

    }

    public ServiceHolder(ServiceHolder other) {
        this.service = other.service;
    }
}
