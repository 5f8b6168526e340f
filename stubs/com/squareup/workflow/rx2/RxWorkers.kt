// Stand-in for the RxJava2 adapters of the workflow library before 1.0 (com.squareup.workflow.rx2):
// workers made from RxJava2 sources, the same as the workflow1 ones.
package com.squareup.workflow.rx2

import com.squareup.workflow.Worker
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import com.squareup.workflow1.rx2.asWorker as asWorker1

/** A worker whose work is a reactive-streams Publisher: the workflow1 class serves both. */
typealias PublisherWorker<OutputT> = com.squareup.workflow1.rx2.PublisherWorker<OutputT>

/** A worker that subscribes to this observable while it runs and emits its items. */
inline fun <reified T : Any> Observable<out T>.asWorker(): Worker<T> = asWorker1()

/** A worker that subscribes to this flowable while it runs and emits its items. */
inline fun <reified T : Any> Flowable<out T>.asWorker(): Worker<T> = asWorker1()

/** A worker that subscribes to this single and emits its one item. */
inline fun <reified T : Any> Single<out T>.asWorker(): Worker<T> = asWorker1()

/** A worker that subscribes to this maybe and emits its item, if it has one. */
inline fun <reified T : Any> Maybe<out T>.asWorker(): Worker<T> = asWorker1()

/** A worker that subscribes to this completable and emits nothing. */
fun Completable.asWorker(): Worker<Nothing> = asWorker1()
