/*
 * Packs eight values into an Octuple through RxJava's Function8, so it can combine eight sources,
 * as in zip or combineLatest.
 */
package com.squareup.util.rx2;

import com.squareup.util.tuple.Octuple;

import io.reactivex.functions.Function8;

/**
 * A factory that creates {@link Octuple} values from its input objects.
 */
@SuppressWarnings("unchecked")
public final class OctupleFactory<T1, T2, T3, T4, T5, T6, T7, T8>
    implements Function8<T1, T2, T3, T4, T5, T6, T7, T8, Octuple<T1, T2, T3, T4, T5, T6, T7, T8>> {
  /**
   * Raw and holding no state, so callers cast this one object to whatever type arguments they
   * need.
   */
  @SuppressWarnings("rawtypes")
  public static final OctupleFactory INSTANCE = new OctupleFactory();

  private OctupleFactory() {
  }

  @Override
  public final Octuple<T1, T2, T3, T4, T5, T6, T7, T8> apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5,
      T6 t6, T7 t7, T8 t8) {
    return new Octuple<>(t1, t2, t3, t4, t5, t6, t7, t8);
  }
}
