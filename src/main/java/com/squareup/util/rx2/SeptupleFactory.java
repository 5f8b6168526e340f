/*
 * Packs seven values into a Septuple through RxJava's Function7, so it can combine seven sources,
 * as in zip or combineLatest.
 */
package com.squareup.util.rx2;

import com.squareup.util.tuple.Septuple;

import io.reactivex.functions.Function7;

/**
 * A factory that creates {@link Septuple} values from its input objects.
 */
@SuppressWarnings("unchecked")
public final class SeptupleFactory<T1, T2, T3, T4, T5, T6, T7>
    implements Function7<T1, T2, T3, T4, T5, T6, T7, Septuple<T1, T2, T3, T4, T5, T6, T7>> {
  @SuppressWarnings("rawtypes")
  public static final SeptupleFactory INSTANCE = new SeptupleFactory();

  private SeptupleFactory() {
  }

  @Override
  public final Septuple<T1, T2, T3, T4, T5, T6, T7> apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5,
      T6 t6, T7 t7) {
    // Builds a new Septuple on each call, with fields in argument order.
    return new Septuple<>(t1, t2, t3, t4, t5, t6, t7);
  }
}
