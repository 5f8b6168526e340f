package com.squareup.util.sqldelight.rx

import com.squareup.sqldelight.Query
import io.reactivex.Observable
import io.reactivex.Scheduler
import com.squareup.sqldelight.runtime.rx.toObservable as queryChanges

/**
 * The query at once, then again each time its tables change, delivered on [scheduler]; map it to
 * its current rows downstream.
 */
fun <T : Any> Query<T>.toObservable(scheduler: Scheduler): Observable<Query<T>> =
  queryChanges(scheduler)

/** [toObservable], under the name the queue stores use. */
fun <T : Any> Query<T>.asObservable(scheduler: Scheduler): Observable<Query<T>> =
  queryChanges(scheduler)
