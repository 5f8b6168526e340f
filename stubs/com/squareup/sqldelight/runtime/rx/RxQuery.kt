// Stand-in for sqldelight's RxJava 2 extensions: a query as an Observable that emits it at once,
// in the subscription's own task, and again on the given scheduler whenever its tables change;
// mapToList runs it each time. Callers subscribe on that scheduler, so a first value asked for
// there comes before any work queued after the subscription.
@file:JvmName("RxQuery")

package com.squareup.sqldelight.runtime.rx

import com.squareup.sqldelight.Query
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

@JvmOverloads
fun <T : Any> Query<T>.toObservable(scheduler: Scheduler = Schedulers.io()): Observable<Query<T>> =
  Observable.create<Query<T>> { emitter ->
    val worker = scheduler.createWorker()
    val listener = object : Query.Listener {
      override fun queryResultsChanged() {
        worker.schedule { emitter.onNext(this@toObservable) }
      }
    }
    emitter.setCancellable {
      removeListener(listener)
      worker.dispose()
    }
    addListener(listener)
    emitter.onNext(this)
  }

fun <T : Any> Observable<Query<T>>.mapToList(): Observable<List<T>> = map { it.executeAsList() }

