/*
 * Pairs a numeric response code with a debug message for display and result passing.
 */
package billing;

import input.KeyCodeNames;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    /**
     * The returned reader starts with an empty source and position 0.
     */
    public static DotSegmentReader createTokenizer() {
        return new DotSegmentReader();
    }

    @Override
    public final String toString() {
        // The code is formatted through zzb.zzg before being joined with the message.
        return KeyCodeNames.concat("Response Code: ", zzb.zzg(responseCode), ", Debug Message: ", debugMessage);
    }
}
