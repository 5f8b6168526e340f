package com.squareup.util

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/** The values of the present items; empty items are dropped. */
fun <T : Any> Observable<Optional<T>>.mapIfPresent(): Observable<T> =
  filter { it.isPresent }.map { it.value }

/** [mapIfPresent] as a transformer, for `compose` from Java. */
fun <T : Any> mapIfPresentObservable(): ObservableTransformer<Optional<T>, T> =
  ObservableTransformer { upstream -> upstream.mapIfPresent() }

/** The present items, each mapped through [mapper]; empty items are dropped. */
fun <T : Any, R : Any> Observable<Optional<T>>.mapIfPresent(mapper: (T) -> R): Observable<R> =
  mapIfPresent().map { mapper(it) }
