/*
 * A Function that forwards each apply call to one of three static methods on AbstractBaseGraph$2,
 * passing the stored b and the input: mode 0 chooses b, 1 chooses c, and any other chooses d.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class a_2 implements Function {
  public final int a;
  public final AbstractBaseGraph$2 b;

  public a_2(AbstractBaseGraph$2 graph, int mode) {
    a = mode;
    b = graph;
  }

  // The mode selects which of the graph's mapping functions is applied.
  @Override
  public final Object apply(Object input) {
    switch (a) {
      case 0:
        return AbstractBaseGraph$2.b(b, input);
      case 1:
        return AbstractBaseGraph$2.c(b, input);
      default:
        return AbstractBaseGraph$2.d(b, input);
    }
  }
}
