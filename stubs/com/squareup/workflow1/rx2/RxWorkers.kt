// Stand-in for the workflow library's RxJava2 adapters (com.squareup.workflow1.rx2): workers made
// from RxJava2 sources, on kotlinx.coroutines' rx2 and reactive bridges.
package com.squareup.workflow1.rx2

import com.squareup.workflow1.TypedWorker
import com.squareup.workflow1.Worker
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import org.reactivestreams.Publisher

/** A worker that subscribes to this observable while it runs and emits its items. */
inline fun <reified T : Any> Observable<out T>.asWorker(): Worker<T> =
  TypedWorker(typeOf<T>(), (this as Observable<T>).asFlow())

/** A worker that subscribes to this flowable while it runs and emits its items. */
inline fun <reified T : Any> Flowable<out T>.asWorker(): Worker<T> =
  TypedWorker(typeOf<T>(), (this as Flowable<T>).asFlow())

/** A worker that subscribes to this single and emits its one item. */
inline fun <reified T : Any> Single<out T>.asWorker(): Worker<T> {
  val single = this
  return TypedWorker(typeOf<T>(), flow { emit(single.await()) })
}

/** A worker that subscribes to this maybe and emits its item, if it has one. */
inline fun <reified T : Any> Maybe<out T>.asWorker(): Worker<T> {
  val maybe = this
  return TypedWorker(typeOf<T>(), flow { maybe.awaitSingleOrNull()?.let { emit(it) } })
}

/** A worker that subscribes to this completable and emits nothing. */
fun Completable.asWorker(): Worker<Nothing> {
  val completable = this
  return TypedWorker(typeOf<Completable>(), flow<Nothing> { completable.await() })
}

/** A worker whose work is a reactive-streams [Publisher], made by [runPublisher] each run. */
abstract class PublisherWorker<out OutputT : Any> : Worker<OutputT> {
  abstract fun runPublisher(): Publisher<out OutputT>

  final override fun run(): Flow<OutputT> = runPublisher().asFlow()
}
