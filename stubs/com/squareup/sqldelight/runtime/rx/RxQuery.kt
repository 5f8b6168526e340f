// Stand-in for sqldelight's RxJava 2 extensions: a query as an Observable that emits it at once
// and again whenever its tables change, on the given scheduler; mapToList runs it each time.
@file:JvmName("RxQuery")

package com.squareup.sqldelight.runtime.rx

import com.squareup.sqldelight.Query
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

@JvmOverloads
fun <T : Any> Query<T>.toObservable(scheduler: Scheduler = Schedulers.io()): Observable<Query<T>> =
  Observable.create<Query<T>> { emitter ->
    val listener = object : Query.Listener {
      override fun queryResultsChanged() {
        emitter.onNext(this@toObservable)
      }
    }
    emitter.setCancellable { removeListener(listener) }
    addListener(listener)
    emitter.onNext(this)
  }.observeOn(scheduler)

fun <T : Any> Observable<Query<T>>.mapToList(): Observable<List<T>> = map { it.executeAsList() }

