/*
 * Orders values by a rule chosen by kind: byte arrays for 0, strings for 1, Doubles for 2, files
 * through CrashlyticsReportPersistence for 3 and 4, and lists of ScoreCandidate for any other
 * kind.
 */
package app.font;

import checks.NullChecks;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import scoring.ScoreCandidate;

import java.io.File;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class OrderingComparator implements Comparator
{
    public final int kind;

    public OrderingComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // Walks both lists with separate indexes, skipping entries scored -1.0, and
                // compares aligned scores; the first unequal pair decides. For example, [0.5, -1,
                // 0.8] against [0.5, 0.9] pairs 0.5 with 0.5, skips the -1, then passes 0.8 and
                // 0.9 on.
                final List list = (List)o;
                final List list2 = (List)o2;
                int i = 0;
                int j = 0;
                Comparable first;
                Comparable second;
                while (true) {
                    if (i < list.size() && j < list2.size()) {
                        final double score = ((ScoreCandidate)list.get(i)).score;
                        final double score2 = ((ScoreCandidate)list2.get(j)).score;
                        // entries scored -1.0 are skipped on either side
                        if (score == -1.0) {
                            ++i;
                            continue;
                        }
                        if (score2 != -1.0) {
                            if (score != score2) {
                                first = score;
                                second = score2;
                                break;
                            }
                            ++i;
                        }
                        // Reached when score2 is -1.0, which skips only the second entry, or when
                        // the scores match, which has already advanced i and now advances j.
                        ++j;
                        continue;
                    }
                    // one list is exhausted: compare how many scored entries each holds
                    int n = 0;
                    final Iterable iterable = (Iterable)list;
                    if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
                        for (final Object next : iterable) {
                            // Counting stops with ArithmeticException if the count wraps past
                            // Integer.MAX_VALUE. For example, [0.3, -1] counts 1.
                            if (((ScoreCandidate)next).score != -1.0 && ++n < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    first = n;
                    NullChecks.checkNotNullValue(list2, "result2");
                    int n2 = 0;
                    final Iterable iterable2 = (Iterable)list2;
                    if (!(iterable2 instanceof Collection) || !((Collection)iterable2).isEmpty()) {
                        for (final Object next : iterable2) {
                            if (((ScoreCandidate)next).score != -1.0 && ++n2 < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    second = n2;
                    break;
                }
                // The deciding pair goes to G: either two scores or two counts of scored entries.
                return com.bumptech.glide.d_2.G(first, second);
            }
            case 4: {
                return CrashlyticsReportPersistence.a((File)o, (File)o2);
            }
            case 3: {
                return CrashlyticsReportPersistence.c((File)o, (File)o2);
            }
            case 2: {
                return ((Double)o).compareTo((Double)o2);
            }
            case 1: {
                return ((String)o).compareTo((String)o2);
            }
            case 0: {
                // Shorter arrays sort first. Equal lengths compare the first differing byte as a
                // signed value, so [1, 2] against [1, 5] gives -3, and 0x80 (-128) sorts before
                // 0x01.
                final byte[] array = (byte[])o;
                final byte[] array2 = (byte[])o2;
                if (array.length != array2.length) {
                    return array.length - array2.length;
                }
                for (int i = 0; i < array.length; ++i) {
                    if (array[i] != array2[i]) {
                        return array[i] - array2[i];
                    }
                }
                return 0;
            }
        }
    }
}
