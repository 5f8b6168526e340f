/*
 * Packs five values into a Quintuple through RxJava's Function5, so it can combine five sources,
 * as in zip or combineLatest.
 */
package com.squareup.util.rx2;

import com.squareup.util.tuple.Quintuple;

import io.reactivex.functions.Function5;

/**
 * A factory that creates {@link Quintuple} values from its input objects.
 */
@SuppressWarnings("unchecked")
public final class QuintupleFactory<T1, T2, T3, T4, T5>
    implements Function5<T1, T2, T3, T4, T5, Quintuple<T1, T2, T3, T4, T5>> {
  /**
   * Sole instance, left raw so callers can cast it to their own type arguments.
   */
  @SuppressWarnings("rawtypes")
  public static final QuintupleFactory INSTANCE = new QuintupleFactory();

  private QuintupleFactory() {
  }

  @Override
  public final Quintuple<T1, T2, T3, T4, T5> apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) {
    return new Quintuple<>(t1, t2, t3, t4, t5);
  }
}
