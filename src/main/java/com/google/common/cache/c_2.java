package com.google.common.cache;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

public final class c_2 implements BiPredicate {
  public final int a;
  public final Predicate b;

  /**
   * Mode 0 routes the test to the entry set filter; any other mode routes it to the values filter.
   */
  public c_2(Predicate predicate, int mode) {
    a = mode;
    b = predicate;
  }

  // The mode selects whether the entry set or the values view is filtered.
  @Override
  public final boolean test(Object key, Object value) {
    // Any value other than 0, including negatives, takes the values branch.
    switch (a) {
      case 0:
        return LocalCache.EntrySet.b(b, key, value);
      default:
        return LocalCache.Values.b(b, key, value);
    }
  }
}
