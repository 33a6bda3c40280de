/*
 * Groups unrelated static helpers: lookup tables that map small 1-based key indices to names,
 * remote key names and fixed command strings, plus Thrift writers, arithmetic and string-building
 * shortcuts, and bridges to Android parcels, logging and Connect SDK error reporting. Each lookup
 * is an independent chain of equality tests that throws a NullPointerException (through throw
 * null) for any index it does not list, so callers must stay inside each table's range.
 * getRemoteKeyName and getKeyCommandData both cover indices 1 to 40, and isSpecialKey,
 * isModifierKey and isNavigationKey accept different ranges from one another.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.connectsdk.core.Util;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.gms.dynamic.IObjectWrapper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.thrift.TBase;

import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TException;

import kotlin.jvm.internal.Intrinsics;

public abstract class KeyCodeNames {

    /**
     * Appends the four values in argument order; the raw list takes nulls and duplicates exactly
     * as given.
     */
    public static final void addFourStrings(ArrayList arrayList, String str, String str2, String str3, String str4) {
        arrayList.add(str);
        arrayList.add(str2);
        arrayList.add(str3);
        arrayList.add(str4);
    }

    /**
     * Writes one Thrift message: the begin marker goes to protocol, the struct body to output,
     * then the end marker and a transport flush so the bytes are sent now rather than left
     * buffered; passing two different protocols splits the body from its framing.
     */
    public static final void writeMessage(TProtocol protocol, TMessage message, TBase struct, TProtocol output) throws TException {
        protocol.writeMessageBegin(message);
        struct.write(output);
        protocol.writeMessageEnd();
        protocol.getTransport().flush();
    }

    /**
     * Writes a struct with no fields, named by the decimal type id (7 becomes "7"); writeFieldStop
     * is required before writeStructEnd so a reader sees where the empty field list ends.
     */
    public static final void writeEmptyStruct(int typeId, TProtocol protocol) throws TException {
        protocol.writeStructBegin(new TStruct(String.valueOf(typeId)));
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public static final void init() {
    }

    /**
     * Indices 4 and 5 are special and 1 to 3 are not; any other value throws.
     */
    public static final boolean isSpecialKey(int key) {
        if (key == 1) {
            return false;
        }
        if (key == 2) {
            return false;
        }
        if (key == 3) {
            return false;
        }
        if (key == 4) {
            return true;
        }
        if (key != 5) {
            throw null;
        }
        return true;
    }

    /**
     * Accepts only 1 to 4: 2 and 4 return true, 1 and 3 false.
     */
    public static final boolean isModifierKey(int key) {
        if (key == 1) {
            return false;
        }
        if (key == 2) {
            return true;
        }
        if (key == 3) {
            return false;
        }
        if (key != 4) {
            throw null;
        }
        return true;
    }

    /**
     * Accepts only 1 to 4, unlike isSpecialKey's 1 to 5, so index 5 passes isSpecialKey but throws
     * here; 3 and 4 return true.
     */
    public static final boolean isNavigationKey(int key) {
        if (key == 1) {
            return false;
        }
        if (key == 2) {
            return false;
        }
        if (key == 3) {
            return true;
        }
        if (key != 4) {
            throw null;
        }
        return true;
    }

    /**
     * Maps 1 to 12 to lowercase action names; 2 and 11 both give back, so a name cannot be mapped
     * back to a single index.
     */
    public static final String getKeyName(int key) {
        if (key == 1) {
            return "home";
        }
        if (key == 2) {
            return "back";
        }
        if (key == 3) {
            return "dpad_up";
        }
        if (key == 4) {
            return "dpad_down";
        }
        if (key == 5) {
            return "dpad_left";
        }
        if (key == 6) {
            return "dpad_right";
        }
        if (key == 7) {
            return "select";
        }
        if (key == 8) {
            return "backspace";
        }
        if (key == 9) {
            return "menu";
        }
        if (key == 10) {
            return "play";
        }
        if (key == 11) {
            return "back";
        }
        if (key != 12) {
            throw null;
        }
        return "forward";
    }

    /**
     * Maps 1 to 40 to KEY_ names; the digits are shifted by one (index 1 gives KEY_0, index 10
     * gives KEY_9), followed by home, power, colour, navigation, volume, channel and playback
     * keys.
     */
    public static final String getRemoteKeyName(int key) {
        if (key == 1) {
            return "KEY_0";
        }
        if (key == 2) {
            return "KEY_1";
        }
        if (key == 3) {
            return "KEY_2";
        }
        if (key == 4) {
            return "KEY_3";
        }
        if (key == 5) {
            return "KEY_4";
        }
        if (key == 6) {
            return "KEY_5";
        }
        if (key == 7) {
            return "KEY_6";
        }
        if (key == 8) {
            return "KEY_7";
        }
        if (key == 9) {
            return "KEY_8";
        }
        if (key == 10) {
            return "KEY_9";
        }
        if (key == 11) {
            return "KEY_HOME";
        }
        if (key == 12) {
            return "KEY_POWER";
        }
        if (key == 13) {
            return "KEY_RED";
        }
        if (key == 14) {
            return "KEY_GREEN";
        }
        if (key == 15) {
            return "KEY_YELLOW";
        }
        if (key == 16) {
            return "KEY_BLUE";
        }
        if (key == 17) {
            return "KEY_TOOLS";
        }
        if (key == 18) {
            return "KEY_INFO";
        }
        if (key == 19) {
            return "KEY_RETURN";
        }
        if (key == 20) {
            return "KEY_EXIT";
        }
        if (key == 21) {
            return "KEY_UP";
        }
        if (key == 22) {
            return "KEY_DOWN";
        }
        if (key == 23) {
            return "KEY_RIGHT";
        }
        if (key == 24) {
            return "KEY_LEFT";
        }
        if (key == 25) {
            return "KEY_ENTER";
        }
        if (key == 26) {
            return "KEY_VOLUP";
        }
        if (key == 27) {
            return "KEY_VOLDOWN";
        }
        if (key == 28) {
            return "KEY_MUTE";
        }
        if (key == 29) {
            return "KEY_CHUP";
        }
        if (key == 30) {
            return "KEY_CHDOWN";
        }
        if (key == 31) {
            return "KEY_TTX_MIX";
        }
        if (key == 32) {
            return "KEY_PRECH";
        }
        if (key == 33) {
            return "KEY_MENU";
        }
        if (key == 34) {
            return "KEY_SOURCE";
        }
        if (key == 35) {
            return "KEY_PLAY";
        }
        if (key == 36) {
            return "KEY_PAUSE";
        }
        if (key == 37) {
            return "KEY_STOP";
        }
        if (key == 38) {
            return "KEY_FF";
        }
        if (key == 39) {
            return "KEY_REWIND";
        }
        if (key != 40) {
            throw null;
        }
        return "KEY_REC";
    }

    /**
     * Returns a fixed opaque string for each index 1 to 40, the same range as getRemoteKeyName;
     * the strings are returned unchanged and nothing here interprets them.
     */
    public static final String getKeyCommandData(int key) {
        if (key == 1) {
            return "AAAAAQAAAAEAAAAVAw==";
        }
        if (key == 2) {
            return "AAAAAQAAAAEAAABgAw==";
        }
        if (key == 3) {
            return "AAAAAgAAAJcAAAAjAw==";
        }
        if (key == 4) {
            return "AAAAAQAAAAEAAABjAw==";
        }
        if (key == 5) {
            return "AAAAAgAAAMQAAABNAw==";
        }
        if (key == 6) {
            return "AAAAAgAAAJcAAAA2Aw==";
        }
        if (key == 7) {
            return "AAAAAgAAAJcAAAAlAw==";
        }
        if (key == 8) {
            return "AAAAAgAAAJcAAAAmAw==";
        }
        if (key == 9) {
            return "AAAAAgAAAJcAAAAnAw==";
        }
        if (key == 10) {
            return "AAAAAgAAAJcAAAAkAw==";
        }
        if (key == 11) {
            return "AAAAAQAAAAEAAAAAAw==";
        }
        if (key == 12) {
            return "AAAAAQAAAAEAAAABAw==";
        }
        if (key == 13) {
            return "AAAAAQAAAAEAAAACAw==";
        }
        if (key == 14) {
            return "AAAAAQAAAAEAAAADAw==";
        }
        if (key == 15) {
            return "AAAAAQAAAAEAAAAEAw==";
        }
        if (key == 16) {
            return "AAAAAQAAAAEAAAAFAw==";
        }
        if (key == 17) {
            return "AAAAAQAAAAEAAAAGAw==";
        }
        if (key == 18) {
            return "AAAAAQAAAAEAAAAHAw==";
        }
        if (key == 19) {
            return "AAAAAQAAAAEAAAAIAw==";
        }
        if (key == 20) {
            return "AAAAAQAAAAEAAAAJAw==";
        }
        if (key == 21) {
            return "AAAAAgAAAJcAAAAdAw==";
        }
        if (key == 22) {
            return "AAAAAgAAAJcAAAAoAw==";
        }
        if (key == 23) {
            return "AAAAAgAAAJcAAABPAw==";
        }
        if (key == 24) {
            return "AAAAAgAAAJcAAABQAw==";
        }
        if (key == 25) {
            return "AAAAAgAAAJcAAABOAw==";
        }
        if (key == 26) {
            return "AAAAAgAAAJcAAABNAw==";
        }
        if (key == 27) {
            return "AAAAAgAAAJcAAABKAw==";
        }
        if (key == 28) {
            return "AAAAAQAAAAEAAAASAw==";
        }
        if (key == 29) {
            return "AAAAAQAAAAEAAAATAw==";
        }
        if (key == 30) {
            return "AAAAAQAAAAEAAAAUAw==";
        }
        if (key == 31) {
            return "AAAAAQAAAAEAAAAQAw==";
        }
        if (key == 32) {
            return "AAAAAQAAAAEAAAARAw==";
        }
        if (key == 33) {
            return "AAAAAQAAAAEAAAAXAw==";
        }
        if (key == 34) {
            return "AAAAAQAAAAEAAAAlAw==";
        }
        if (key == 35) {
            return "AAAAAgAAAJcAAAAaAw==";
        }
        if (key == 36) {
            return "AAAAAgAAAJcAAAAZAw==";
        }
        if (key == 37) {
            return "AAAAAgAAAJcAAAAYAw==";
        }
        if (key == 38) {
            return "AAAAAgAAAJcAAAAcAw==";
        }
        if (key == 39) {
            return "AAAAAgAAAJcAAAAbAw==";
        }
        if (key != 40) {
            throw null;
        }
        return "AAAAAgAAAJcAAAAgAw==";
    }

    /**
     * Shifts by base, scales, then offsets: value 5, base 2, scale 3, offset 1 gives (5 - 2) * 3 +
     * 1 = 10.
     */
    public static final float lerpScaled(float value, float base, float scale, float offset) {
        return (value - base) * scale + offset;
    }

    /**
     * Uses int arithmetic, so large products wrap silently; inputs 2, 3, 4, 5 give (2 * 3 + 4) * 5
     * = 50.
     */
    public static final int computeHash(int a, int b, int c, int d) {
        return (a * b + c) * d;
    }

    /**
     * The comparison runs from name's side, so the result is negative when name sorts before obj's
     * runtime class name; a null obj throws at getClass().
     */
    public static final int compareClassName(Object obj, String name) {
        return name.compareTo(obj.getClass().getName());
    }

    /**
     * String.valueOf turns a null s into "null", so null counts as four characters: (null, 2)
     * gives 6.
     */
    public static final int lengthPlusInt(String s, int n) {
        return String.valueOf(s).length() + n;
    }

    /**
     * Adds i to the string's hash and multiplies by i2, wrapping on int overflow; a null str
     * throws.
     */
    public static final int mixStringHash(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Nested multiply-add in long arithmetic: inputs 1, 2, 3, 4, 5 give ((1 * 2 + 3) * 4) + 5 =
     * 25.
     */
    public static final long mixLongs(long j, long j2, long j3, long j4, long j5) {
        return (j * j2 + j3) * j4 + j5;
    }

    /**
     * Logs the message and cause as an error. The returned exception carries neither, and this
     * method does not throw it.
     */
    public static final RemoteException createRemoteException(String str, Throwable th) {
        Log.e("Ads", str, th);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after its binder is read, so the caller must not read from or reuse
     * it afterwards.
     */
    public static final IObjectWrapper readObjectWrapper(Parcel parcel) {
        IBinder strongBinder = parcel.readStrongBinder();
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(strongBinder);
        parcel.recycle();
        return wrapper;
    }

    /**
     * Only opens the struct; the caller must then write the fields, the field stop and the struct
     * end, which writeEmptyStruct does in a single call.
     */
    public static final void writeStructStart(int typeId, TProtocol protocol) throws TException {
        protocol.writeStructBegin(new TStruct(String.valueOf(typeId)));
    }

    /**
     * n only sets the builder's initial capacity and never appears in the text: (16, "id", 7)
     * gives "id7".
     */
    public static final String concatStringInt(int n, String s, int number) {
        return new StringBuilder(n).append(s).append(number).toString();
    }

    /**
     * Same capacity-hint pattern as concatStringInt; a null string argument is appended as the
     * text null.
     */
    public static final String concatTwo(int n, String str, String str2) {
        return new StringBuilder(n).append(str).append(str2).toString();
    }

    public static final String concatThree(int n, String str, String str2, String str3) {
        return new StringBuilder(n).append(str).append(str2).append(str3).toString();
    }

    public static final String concatFour(int n, String str, String str2, String str3, String str4) {
        return new StringBuilder(n).append(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * The builder is seeded with s, so s must not be null; ("n=", 5L) gives "n=5".
     */
    public static final String concatStringLong(String s, long l) {
        return new StringBuilder(s).append(l).toString();
    }

    /**
     * Lowercases with the device's default locale, so the result can differ between locales; name
     * and s2 serve only as the messages for the Kotlin null checks on the locale and the result.
     */
    public static final String toLowerLocale(String name, String str, String s2) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, name);
        String string = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(string, s2);
        return string;
    }

    /**
     * Like concatFour but with no capacity hint; str seeds the builder, so it must not be null.
     */
    public static final String concatFourStrings(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static final StringBuilder newBuilderFour(int n, String s1, String s2, String s3, String s4) {
        return new StringBuilder(n).append(s1).append(s2).append(s3).append(s4);
    }

    /**
     * Packs code, message and payload into a ServiceCommandError and passes it to Util.postError
     * together with the listener.
     */
    public static final void postError(int code, String str, Object obj, ResponseListener listener) {
        Util.postError(listener, new ServiceCommandError(code, str, obj));
    }
}
