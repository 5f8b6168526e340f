package com.squareup.util.rx2

import io.reactivex.Single
import io.reactivex.SingleSource

/** zip whose result is a tuple of the results (Pair, Triple), for destructuring. */
object Singles {
  fun <A : Any, B : Any> zip(
    a: SingleSource<A>,
    b: SingleSource<B>
  ): Single<Pair<A, B>> = Single.zip(a, b, { x, y -> Pair(x, y) })

  fun <A : Any, B : Any, C : Any> zip(
    a: SingleSource<A>,
    b: SingleSource<B>,
    c: SingleSource<C>
  ): Single<Triple<A, B, C>> = Single.zip(a, b, c, { x, y, z -> Triple(x, y, z) })

  fun <A : Any, B : Any, R : Any> zip(
    a: SingleSource<A>,
    b: SingleSource<B>,
    zipper: (A, B) -> R
  ): Single<R> = Single.zip(a, b, { x, y -> zipper(x, y) })
}
