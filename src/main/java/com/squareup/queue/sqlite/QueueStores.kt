/*
 * Turns SqlDelight queries on the queue database into RxJava streams that re-run on the given
 * scheduler whenever the query reports a change. The shared streams connect at once, replay their
 * latest value to later subscribers and put their connection into the caller's
 * CompositeDisposable. The cursor helpers read a single row, a count or every row, and close the
 * cursor afterwards.
 */
package com.squareup.queue.sqlite

import com.squareup.queue.QueueDatabase
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.util.Optional
import com.squareup.util.rx2.adaptiveSample
import com.squareup.util.rx2.mapNotNull
import com.squareup.util.sqldelight.rx.asObservable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * A null mapper result falls back to defaultValue; with no default, the null is dropped and
 * nothing is emitted for that run.
 */
internal fun <T : Any> QueueDatabase.queryResults(
  query: Query<out Any>,
  defaultValue: T? = null,
  scheduler: Scheduler,
  disposables: CompositeDisposable,
  errorMessage: String,
  queryMapper: Query<out Any>.() -> T?
): Observable<T> =
  query
      .asObservable(scheduler)
      .subscribeOn(scheduler)
      .mapNotNull { it.queryMapper() ?: defaultValue }
      .let { results ->
        if (defaultValue == null) results
        else results.defaultIfEmpty(defaultValue)
      }
      .replay(1)
      // Connect right away and keep the connection in the given disposables.
      .autoConnect(0) { cancellation -> disposables.add(cancellation) }
      .onErrorReturn { error -> throw RuntimeException(errorMessage, error) }

internal fun <T> allEntriesAsList(
  count: Observable<Int>,
  allEntries: Observable<T>
): Observable<List<T>> {
  // Each new count switches to a fresh buffer of that size and drops the old one; e.g. count 3
  // over a,b,c,d gives [a,b,c], then [d] when allEntries completes.
  return count.compose<List<T>> { counts ->
    counts.switchMap { count ->
      if (count <= 0) Observable.just(emptyList())
      else allEntries.buffer(count)
    }
  }
}

/**
 * Unlike queryResults, a null mapper result is emitted as Optional.empty() rather than dropped.
 */
internal fun <T : Any> QueueDatabase.queryOptionalResults(
  query: Query<out Any>,
  scheduler: Scheduler,
  disposables: CompositeDisposable,
  errorMessage: String,
  queryMapper: Query<out Any>.() -> T?
): Observable<Optional<T>> =
  query
      .asObservable(scheduler)
      .subscribeOn(scheduler)
      .mapNotNull { Optional.ofNullable(it.queryMapper()) }
      .defaultIfEmpty(Optional.empty())
      .replay(1)
      // Connect right away and keep the connection in the given disposables.
      .autoConnect(0) { cancellation -> disposables.add(cancellation) }
      .onErrorReturn { error -> throw RuntimeException(errorMessage, error) }

internal fun <T : Any> QueueDatabase.allEntriesAsStream(
  query: Query<out Any>,
  mapper: (SqlCursor) -> T,
  scheduler: Scheduler,
  errorMessage: String
): Observable<T> =
  query
      .asObservable(scheduler)
      .subscribeOn(scheduler)
      .switchMap {
        // When the query changes again, switchMap disposes the previous row stream, which closes
        // its cursor.
        it.execute().toStream(mapper)
      }
      .onErrorReturn { error -> throw RuntimeException(errorMessage, error) }

/**
 * A null cursor or one with no rows counts as 0; toInt keeps only the low 32 bits of larger
 * values.
 */
internal fun SqlCursor?.toCount(mapper: (SqlCursor) -> Long): Int =
  toEntry(mapper)?.toInt() ?: 0

/**
 * use closes the cursor whichever return is taken; only the first row is mapped.
 */
internal fun <T> SqlCursor?.toEntry(mapper: (SqlCursor) -> T): T? {
  use {
    if (this == null) return null
    if (!next()) return null
    return mapper(this)
  }
}

internal fun <T : Any> SqlCursor?.toStream(mapper: (SqlCursor) -> T): Observable<T> {
  if (this == null) return Observable.empty()
  return Observable.create { emitter ->
    emitter.setCancellable {
      close()
    }
    try {
      while (next()) {
        emitter.onNext(mapper(this))
      }
      emitter.onComplete()
    } catch (error: Exception) {
      // tryOnError drops the error if downstream has already disposed.
      emitter.tryOnError(error)
    }
  }
}

// Samples the source adaptively and maps each sample to its ripened count.
internal fun <T : Any> Observable<T>.ripenedCount(
  scheduler: Scheduler,
  disposables: CompositeDisposable,
  errorMessage: String,
  toRipenedCount: (T) -> Observable<Int>
): Observable<Int> {
  // distinctUntilChanged keeps the same count from being emitted twice in a row.
  return subscribeOn(scheduler)
      .adaptiveSample(2000L, TimeUnit.MILLISECONDS, scheduler)
      .switchMap(toRipenedCount)
      .defaultIfEmpty(0)
      .distinctUntilChanged()
      .replay(1)
      // Connect right away and keep the connection in the given disposables.
      .autoConnect(0) { cancellation -> disposables.add(cancellation) }
      .onErrorReturn { error -> throw RuntimeException(errorMessage, error) }
}

/**
 * Only 0 and 1 are valid; any other value, such as 2, throws.
 */
internal fun Long.toBoolean() = when (this) {
  0L -> false
  1L -> true
  else -> throw IllegalArgumentException("QueueStores::toBoolean val is $this but should being either 0 or 1)")
}

internal fun Boolean.toLong() = if (this) 1L else 0L
