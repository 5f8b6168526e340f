package com.squareup.queue.sqlite

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/** [Observable.ripenedCount] with the source first, as the stores call it. */
internal fun <T : Any> ripenedCount(
  source: Observable<T>,
  scheduler: Scheduler,
  disposables: CompositeDisposable,
  errorMessage: String,
  mapFunction: (T) -> Observable<Int>
): Observable<Int> = source.ripenedCount(scheduler, disposables, errorMessage, mapFunction)

/** [allEntriesAsList] on the count stream, as the stores call it. */
internal fun <T> Observable<Int>.allEntriesAsList(allEntries: Observable<T>): Observable<List<T>> =
  allEntriesAsList(this, allEntries)
