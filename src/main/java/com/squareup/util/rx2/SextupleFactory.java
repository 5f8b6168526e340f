/*
 * Packs six values into a Sextuple through RxJava's Function6, so it can combine six sources, as
 * in zip or combineLatest.
 */
package com.squareup.util.rx2;

import com.squareup.util.tuple.Sextuple;

import io.reactivex.functions.Function6;

/**
 * A factory that creates {@link Sextuple} values from its input objects.
 */
@SuppressWarnings("unchecked")
public final class SextupleFactory<T1, T2, T3, T4, T5, T6>
    implements Function6<T1, T2, T3, T4, T5, T6, Sextuple<T1, T2, T3, T4, T5, T6>> {
  @SuppressWarnings("rawtypes")
  public static final SextupleFactory INSTANCE = new SextupleFactory();

  /**
   * Private, leaving INSTANCE as the only object; the factory holds no state that callers could
   * share.
   */
  private SextupleFactory() {
  }

  @Override
  public final Sextuple<T1, T2, T3, T4, T5, T6> apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) {
    return new Sextuple<>(t1, t2, t3, t4, t5, t6);
  }
}
