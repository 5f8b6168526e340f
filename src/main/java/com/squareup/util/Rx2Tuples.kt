package com.squareup.util

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function4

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

  /** Combines four items into a [Quartet]. */
  @JvmStatic fun <A : Any, B : Any, C : Any, D : Any> toQuartet(): Function4<A, B, C, D, Quartet<A, B, C, D>> =
    Function4 { a, b, c, d -> Quartet(a, b, c, d) }

  /** A consumer of quartets that hands the four items to [consumer]. */
  @JvmStatic fun <A : Any, B : Any, C : Any, D : Any> expandQuartet(
    consumer: (A, B, C, D) -> Unit
  ): Consumer<Quartet<A, B, C, D>> =
    Consumer { (a, b, c, d) -> consumer(a, b, c, d) }
}
