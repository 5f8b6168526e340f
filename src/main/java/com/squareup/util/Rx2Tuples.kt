package com.squareup.util

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** Functions for Rx operators that pair items up (`withLatestFrom`, `zip`) and take pairs apart. */
object Rx2Tuples {
  /** Combines two items into a [Pair]. */
  @JvmStatic fun <A : Any, B : Any> toPair(): BiFunction<A, B, Pair<A, B>> = BiFunction { a, b -> Pair(a, b) }

  /** A consumer of pairs that hands both halves to [consumer]. */
  @JvmStatic fun <A : Any, B : Any> expandPair(consumer: BiConsumer<A, B>): Consumer<Pair<A, B>> =
    Consumer { (a, b) -> consumer.accept(a, b) }

  /** A function of pairs that applies [function] to both halves. */
  @JvmStatic fun <A : Any, B : Any, R : Any> expandPairForFunc(function: BiFunction<A, B, R>): Function<Pair<A, B>, R> =
    Function { (a, b) -> function.apply(a, b) }

  /** Pairs each item with [second]. */
  @JvmStatic fun <A : Any, B : Any> pairWithSecond(second: B): Function<A, Pair<A, B>> =
    Function { a -> Pair(a, second) }
}
