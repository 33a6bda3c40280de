package com.google.common.graph;

import com.google.common.base.Function;

public final class f_2 implements Function {
  public final int a;
  public final Object c;
  public final Object b;

  /**
   * The target must be a Network for mode 0 and a ValueGraph otherwise, or the cast throws
   * ClassCastException.
   */
  public f_2(int mode, Object target, Object arg) {
    a = mode;
    c = target;
    b = arg;
  }

  // Mode 0 works on a Network, any other mode on a ValueGraph.
  @Override
  public final Object apply(Object input) {
    switch (a) {
      case 0:
        return ImmutableNetwork.a((Network) c, b, input);
      default:
        return ImmutableValueGraph.a((ValueGraph) c, b, input);
    }
  }
}
