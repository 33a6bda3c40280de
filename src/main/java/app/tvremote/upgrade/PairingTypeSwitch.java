/*
 * Builds a lookup table from connect SDK pairing-type ordinals to small fixed case numbers, so
 * that a switch over the pairing type can branch on those numbers.
 */
package app.tvremote.upgrade;

import com.connectsdk.service.DeviceService;

/**
 * Maps pairing types to the case numbers of a switch over them.
 */
public abstract class PairingTypeSwitch {
    public static final int[] $SwitchMap$com$connectsdk$service$DeviceService$PairingType;

    static {
        // Sized to the pairing-type enum as loaded at runtime. Each listed type gets a number from
        // 1 to 4. A listed constant missing at runtime throws NoSuchFieldError, which is ignored,
        // and every slot left unassigned stays 0.
        int[] iArr = new int[DeviceService.PairingType.values().length];
        try {
            iArr[DeviceService.PairingType.FIRST_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DeviceService.PairingType.PIN_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DeviceService.PairingType.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DeviceService.PairingType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$connectsdk$service$DeviceService$PairingType = iArr;
    }
}
