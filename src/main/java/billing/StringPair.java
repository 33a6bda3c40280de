/*
 * Copies the two elements of an androidx Pair into String fields. A non-String element throws
 * ClassCastException.
 */
package billing;

import androidx.core.util.Pair;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(Pair pair) {
        this.first = (String) pair.first;
        this.second = (String) pair.second;
    }
}
