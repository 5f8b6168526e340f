/*
 * Wraps RxJava's combineLatest and zip for Kotlin. Each overload forwards to the RxJava operator
 * of the same arity, with a lambda that either builds a tuple or calls the given combiner. For
 * combineLatest, nothing is emitted until every source has emitted once. After that, each item
 * from any source emits again, together with the latest item of every other source. The Iterable
 * overloads cast each element of RxJava's untyped item array to T.
 */
package com.squareup.util.rx2

import com.squareup.util.tuple.Octuple
import com.squareup.util.tuple.Quadruple
import com.squareup.util.tuple.Quintuple
import com.squareup.util.tuple.Septuple
import com.squareup.util.tuple.Sextuple
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * combineLatest and zip whose result is a tuple of the latest items (Pair, Triple, Quadruple ...),
 * for destructuring: `.map { (a, b) -> ... }`.
 */
object Observables {
  /**
   * Emits nothing until both sources have emitted. For example, if a emits 1, b emits "x" and then
   * a emits 2, the output is (1, "x") and then (2, "x").
   */
  fun <A : Any, B : Any> combineLatest(
    a: ObservableSource<A>,
    b: ObservableSource<B>
  ): Observable<Pair<A, B>> = Observable.combineLatest(a, b, { x, y -> Pair(x, y) })

  /**
   * combine runs on every emission once both sources have a value. If combine throws, RxJava ends
   * the stream with that error.
   */
  fun <A : Any, B : Any, R : Any> combineLatest(
    a: ObservableSource<A>,
    b: ObservableSource<B>,
    combine: (A, B) -> R
  ): Observable<R> = Observable.combineLatest(a, b, { x, y -> combine(x, y) })

  /**
   * Same as the two-source version: each emission from a, b or c repeats the other two sources'
   * latest items.
   */
  fun <A : Any, B : Any, C : Any> combineLatest(
    a: ObservableSource<A>,
    b: ObservableSource<B>,
    c: ObservableSource<C>
  ): Observable<Triple<A, B, C>> = Observable.combineLatest(a, b, c, { x, y, z -> Triple(x, y, z) })

  /**
   * Three-source form of the combiner overload, with the arguments passed in source order.
   */
  fun <A : Any, B : Any, C : Any, R : Any> combineLatest(
    a: ObservableSource<A>,
    b: ObservableSource<B>,
    c: ObservableSource<C>,
    combine: (A, B, C) -> R
  ): Observable<R> = Observable.combineLatest(a, b, c, { x, y, z -> combine(x, y, z) })

  /**
   * The Quadruple fields first to fourth hold a to d, in that order.
   */
  fun <A : Any, B : Any, C : Any, D : Any> combineLatest(
    a: ObservableSource<A>,
    b: ObservableSource<B>,
    c: ObservableSource<C>,
    d: ObservableSource<D>
  ): Observable<Quadruple<A, B, C, D>> =
    Observable.combineLatest(a, b, c, d, { w, x, y, z -> Quadruple(w, x, y, z) })

  /**
   * combine receives the latest items in a-to-d order, whichever source emitted.
   */
  fun <A : Any, B : Any, C : Any, D : Any, R : Any> combineLatest(
    a: ObservableSource<A>,
    b: ObservableSource<B>,
    c: ObservableSource<C>,
    d: ObservableSource<D>,
    combine: (A, B, C, D) -> R
  ): Observable<R> = Observable.combineLatest(a, b, c, d, { w, x, y, z -> combine(w, x, y, z) })

  /**
   * The Quintuple fields hold a to e, in argument order.
   */
  fun <A : Any, B : Any, C : Any, D : Any, E : Any> combineLatest(
    a: ObservableSource<A>,
    b: ObservableSource<B>,
    c: ObservableSource<C>,
    d: ObservableSource<D>,
    e: ObservableSource<E>
  ): Observable<Quintuple<A, B, C, D, E>> =
    Observable.combineLatest(a, b, c, d, e, { v, w, x, y, z -> Quintuple(v, w, x, y, z) })

  /**
   * The Sextuple fields hold a to f, in argument order.
   */
  fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any> combineLatest(
    a: ObservableSource<A>,
    b: ObservableSource<B>,
    c: ObservableSource<C>,
    d: ObservableSource<D>,
    e: ObservableSource<E>,
    f: ObservableSource<F>
  ): Observable<Sextuple<A, B, C, D, E, F>> = Observable.combineLatest(
      a, b, c, d, e, f, { u, v, w, x, y, z -> Sextuple(u, v, w, x, y, z) }
  )

  /**
   * The Septuple fields hold a to g, in argument order.
   */
  fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any> combineLatest(
    a: ObservableSource<A>,
    b: ObservableSource<B>,
    c: ObservableSource<C>,
    d: ObservableSource<D>,
    e: ObservableSource<E>,
    f: ObservableSource<F>,
    g: ObservableSource<G>
  ): Observable<Septuple<A, B, C, D, E, F, G>> = Observable.combineLatest(
      a, b, c, d, e, f, g, { t, u, v, w, x, y, z -> Septuple(t, u, v, w, x, y, z) }
  )

  /**
   * The Octuple fields hold a to h, in argument order.
   */
  fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any> combineLatest(
    a: ObservableSource<A>,
    b: ObservableSource<B>,
    c: ObservableSource<C>,
    d: ObservableSource<D>,
    e: ObservableSource<E>,
    f: ObservableSource<F>,
    g: ObservableSource<G>,
    h: ObservableSource<H>
  ): Observable<Octuple<A, B, C, D, E, F, G, H>> = Observable.combineLatest(
      a, b, c, d, e, f, g, h, { s, t, u, v, w, x, y, z -> Octuple(s, t, u, v, w, x, y, z) }
  )

  /** The latest item of each source, in the sources' order; empty sources give no list. */
  @Suppress("UNCHECKED_CAST")
  fun <T : Any> combineLatest(sources: Iterable<ObservableSource<out T>>): Observable<List<T>> =
    Observable.combineLatest(sources) { items -> items.map { it as T } }

  /** [combiner] applied to the latest item of each source, given as a list in the sources' order. */
  @Suppress("UNCHECKED_CAST")
  fun <T : Any, R : Any> combineLatest(
    sources: Iterable<ObservableSource<out T>>,
    combiner: (List<T>) -> R
  ): Observable<R> = Observable.combineLatest(sources) { items -> combiner(items.map { it as T }) }

  /**
   * Unlike combineLatest, this pairs items by position. If a emits 1, 2, 3 and b emits "x", "y",
   * the output is (1, "x") and (2, "y"), while 3 waits for a third item from b.
   */
  fun <A : Any, B : Any> zip(
    a: ObservableSource<A>,
    b: ObservableSource<B>
  ): Observable<Pair<A, B>> = Observable.zip(a, b, { x, y -> Pair(x, y) })
}
