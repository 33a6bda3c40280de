/*
 * Static helpers with no shared state, grouped into four kinds: string joining, creating parsers
 * and map entries, binding a RemoteFragment and an int to a Button's click listener, and looking
 * up values behind a null check. The rest are int-to-name tables that return the literal text
 * "null" for an unknown code, plus one name-to-int parse. Some tables throw NullPointerException
 * through throw null instead of returning text. Callers must check for the string "null", not a
 * null reference.
 */
package app.font;

import android.content.Context;
import android.widget.Button;

import checks.NullChecks;

import entries.PositionEntry;
import entries.StringEntry;

import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

import app.remote.gesture.RemoteButtonClickListener;
import app.remote.gesture.RemoteButtonListener;
import gesture.RemoteChannelClickListener;
import app.remote.gesture.RemoteClickListener;
import app.remote.gesture.RemoteKeyClickListener;
import app.remote.gesture.RemoteKeyListener;

import id.ContextUtils;

import java.util.HashMap;

import parser.DocumentParser;

import prefs.PreferenceStore;

public abstract class DimensionUtils
{
    /**
     * StringBuilder.append(Object) goes through String.valueOf, so a Class renders as its toString
     * form, such as "class java.lang.String", and a null cls appends "null".
     */
    public static String concatWithClass(final String str, final Class cls) {
        return new StringBuilder(str).append(cls).toString();
    }

    public static String concatFive(final String s, final String s2, final String s3, final String s4, final String s5) {
        return new StringBuilder(s).append(s2).append(s3).append(s4).append(s5).toString();
    }

    /**
     * Mutates the caller's builder, and the result holds all of its earlier content. For example,
     * sb "a", s "b" and c ':' give "ab:", and sb keeps that text.
     */
    public static String appendAndGet(final StringBuilder sb, final String s, final char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    public static String concatWithObject(final String s, final Object obj) {
        return new StringBuilder(s).append(obj).toString();
    }

    public static void noOp() {
    }

    /**
     * Returns whatever parse() returns on a new parser built from s.
     */
    public static DocumentParser createParser(final String s) {
        return new DocumentParser(s).parse();
    }

    /**
     * The key is the last argument, s2, and the value is built from n and s. An existing key is
     * replaced, as HashMap.put does.
     */
    public static void putNamedEntry(final int n, final String s, final HashMap hashMap, final String s2) {
        hashMap.put(s2, new StringEntry(n, s));
    }

    /**
     * Keyed by the Integer n3, with the entry built from n, n2 and the parser. An existing key is
     * replaced.
     */
    public static void putGroupEntry(final int n, final int n2, final DocumentParser documentParser, final HashMap hashMap, final Integer n3) {
        hashMap.put(n3, new PositionEntry(n, n2, documentParser));
    }

    /**
     * Each bind method sets a different listener class that holds the fragment and n.
     * Button.setOnClickListener replaces any earlier click listener, so the last bind on a button
     * wins.
     */
    public static void bindDpadClick(final RemoteFragment remoteFragment, final int n, final Button button) {
        button.setOnClickListener(new RemoteKeyListener(remoteFragment, n));
    }

    public static void bindMuteClick(final RemoteFragment remoteFragment, final int n, final Button button) {
        button.setOnClickListener(new RemoteClickListener(remoteFragment, n));
    }

    public static boolean getRequiredBoolean(final PreferenceStore preferenceStore, final int n, final String s) {
        // The Boolean is passed to NullChecks.checkNotNullValue with s before the cast unboxes it.
        // A null reaching the cast would throw NullPointerException.
        final Boolean c = preferenceStore.getBoolean(n);
        NullChecks.checkNotNullValue(c, s);
        return (boolean)c;
    }

    public static void bindNumberClick(final RemoteFragment remoteFragment, final int n, final Button button) {
        button.setOnClickListener(new RemoteKeyClickListener(remoteFragment, n));
    }

    public static void bindPowerClick(final RemoteFragment remoteFragment, final int n, final Button button) {
        button.setOnClickListener(new RemoteButtonListener(remoteFragment, n));
    }

    public static void bindInputClick(final RemoteFragment remoteFragment, final int n, final Button button) {
        button.setOnClickListener(new RemoteButtonClickListener(remoteFragment, n));
    }

    public static void bindChannelClick(final RemoteFragment remoteFragment, final int n, final Button button) {
        button.setOnClickListener(new RemoteChannelClickListener(remoteFragment, n));
    }

    /**
     * Codes 1 to 4 map to names. For example, 3 gives "TEXTURE_EXT_BW" and 4 gives
     * "TEXTURE_EXT_FILT", while 0 or 5 give the text "null".
     */
    public static String describeTextureTarget(final int n) {
        final String s = "TEXTURE_EXT_FILT";
        if (n == 1) {
            return "TEXTURE_2D";
        }
        if (n == 2) {
            return "TEXTURE_EXT";
        }
        String s2 = "TEXTURE_EXT_BW";
        if (n != 3) {
            s2 = s;
            if (n != 4) {
                return "null";
            }
        }
        return s2;
    }

    /**
     * Maps 1 to 5 onto 0 to 4, that is n minus 1. Any other n, for example 0, reaches throw null
     * and raises NullPointerException.
     */
    public static long indexToLong(final int n) {
        if (n == 1) {
            return 0L;
        }
        if (n == 2) {
            return 1L;
        }
        if (n == 3) {
            return 2L;
        }
        if (n == 4) {
            return 3L;
        }
        if (n == 5) {
            return 4L;
        }
        throw null;
    }

    public static float resolveDimension(final RemoteFragment remoteFragment, final String s, final float n) {
        // requireContext throws IllegalStateException when the fragment is not attached. The null
        // check and the conversion of n only run with a context.
        final Context requireContext = remoteFragment.requireContext();
        NullChecks.checkNotNullValue(requireContext, s);
        return ContextUtils.convertDimension(requireContext, n);
    }

    /**
     * Codes 1 to 6 give stage names in order, with 4 giving "SOURCE". Anything else gives the text
     * "null".
     */
    public static String describeStage(final int n) {
        final String s = "SOURCE";
        if (n == 1) {
            return "INITIALIZE";
        }
        if (n == 2) {
            return "RESOURCE_CACHE";
        }
        if (n == 3) {
            return "DATA_CACHE";
        }
        if (n == 4) {
            return s;
        }
        if (n == 5) {
            return "ENCODE";
        }
        if (n == 6) {
            return "FINISHED";
        }
        return "null";
    }

    /**
     * 1 gives "Constant" and 2 gives "Parameter". Other codes give "null".
     */
    public static String describeConstantKind(final int n) {
        if (n == 1) {
            return "Constant";
        }
        if (n == 2) {
            return "Parameter";
        }
        return "null";
    }

    /**
     * Only 1 and 2 are named. 2 is reached after the n != 2 test fails.
     */
    public static String describeCacheMode(final int n) {
        if (n == 1) {
            return "FULL";
        }
        if (n != 2) {
            return "null";
        }
        return "MEM_ONLY";
    }

    /**
     * Three named reasons, 1 to 3, and "null" otherwise.
     */
    public static String describeRunReason(final int n) {
        if (n == 1) {
            return "INITIALIZE";
        }
        if (n == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (n == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }

    /**
     * 1 gives "SOURCE", 2 "TRANSFORMED" and 3 "NONE". Other codes give "null".
     */
    public static String describeDataSource(final int n) {
        final String s = "SOURCE";
        if (n == 1) {
            return s;
        }
        if (n == 2) {
            return "TRANSFORMED";
        }
        if (n == 3) {
            return "NONE";
        }
        return "null";
    }

    /**
     * 1 to 4 map to 0 to 3, but 5 gives 5 and 6 gives 7. Any other n throws NullPointerException
     * through throw null.
     */
    public static byte indexToByte(final int n) {
        if (n == 1) {
            return 0;
        }
        if (n == 2) {
            return 1;
        }
        if (n == 3) {
            return 2;
        }
        if (n == 4) {
            return 3;
        }
        if (n == 5) {
            return 5;
        }
        if (n == 6) {
            return 7;
        }
        throw null;
    }

    /**
     * Three projection names for 1 to 3, and "null" otherwise.
     */
    public static String describeProjection(final int n) {
        if (n == 1) {
            return "INVARIANT";
        }
        if (n == 2) {
            return "IN";
        }
        if (n == 3) {
            return "OUT";
        }
        return "null";
    }

    /**
     * Returns a message or a String.format template. Templates with %s need that many arguments;
     * for example, 9 needs two and 1 needs none. Codes outside 1 to 10 throw NullPointerException
     * instead of returning "null".
     */
    public static String describeScopeMessage(final int n) {
        if (n == 1) {
            return "No member resolution should be done on captured type, it used only during constraint system resolution";
        }
        if (n == 2) {
            return "Scope for integer literal type (%s)";
        }
        if (n == 3) {
            return "Error scope for erased receiver type";
        }
        if (n == 4) {
            return "Scope for abbreviation %s";
        }
        if (n == 5) {
            return "Scope for stub type %s";
        }
        if (n == 6) {
            return "A scope for common supertype which is not a normal classifier";
        }
        if (n == 7) {
            return "Scope for error type %s";
        }
        if (n == 8) {
            return "Scope for unsupported type %s";
        }
        if (n == 9) {
            return "Error scope for class %s with arguments: %s";
        }
        if (n == 10) {
            return "Error resolution candidate for call %s";
        }
        throw null;
    }

    /**
     * 1 gives "SUPERTYPE" and 2 "COMMON". Other codes give "null".
     */
    public static String describeCommonKind(final int n) {
        if (n == 1) {
            return "SUPERTYPE";
        }
        if (n != 2) {
            return "null";
        }
        return "COMMON";
    }

    /**
     * 1 to 3 give the three flexibility names, and other codes give "null".
     */
    public static String describeTypeFlexibility(final int n) {
        if (n == 1) {
            return "INFLEXIBLE";
        }
        if (n == 2) {
            return "FLEXIBLE_UPPER_BOUND";
        }
        if (n != 3) {
            return "null";
        }
        return "FLEXIBLE_LOWER_BOUND";
    }

    /**
     * 1 to 3 give the three mode names, and other codes give "null".
     */
    public static String describeTileMode(final int n) {
        if (n == 1) {
            return "TRIANGLE";
        }
        if (n == 2) {
            return "RECTANGLE";
        }
        if (n == 3) {
            return "FULL_RECTANGLE";
        }
        return "null";
    }

    /**
     * Matching is exact and case-sensitive. The eleven names map to 1 to 11 in the order tested,
     * so "CDATA" gives 2 and "ENUMERATION" gives 11. A null name throws NullPointerException, and
     * any other text, such as "cdata", throws IllegalArgumentException.
     */
    public static int parseAttributeType(final String s) {
        if (s == null) {
            throw new NullPointerException("Name is null");
        }
        if (s.equals("UNDECLARED")) {
            return 1;
        }
        if (s.equals("CDATA")) {
            return 2;
        }
        if (s.equals("ID")) {
            return 3;
        }
        if (s.equals("IDREF")) {
            return 4;
        }
        if (s.equals("IDREFS")) {
            return 5;
        }
        if (s.equals("ENTITY")) {
            return 6;
        }
        if (s.equals("ENTITIES")) {
            return 7;
        }
        if (s.equals("NMTOKEN")) {
            return 8;
        }
        if (s.equals("NMTOKENS")) {
            return 9;
        }
        if (s.equals("NOTATION")) {
            return 10;
        }
        if (!s.equals("ENUMERATION")) {
            throw new IllegalArgumentException("No enum constant org.jdom2.AttributeType.".concat(s));
        }
        return 11;
    }
}
