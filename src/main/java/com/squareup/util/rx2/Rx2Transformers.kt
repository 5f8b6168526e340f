@file:JvmName("Rx2TransformersKt")

package com.squareup.util.rx2

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer
import java.util.concurrent.TimeUnit

/**
 * Passes on only the items that differ from the one before, [firstValueToSkip] standing in for
 * the item before the first: a first item equal to it is dropped.
 */
fun <T : Any> distinctUntilChangedWithFirstValueToSkip(firstValueToSkip: T): ObservableTransformer<T, T> =
  ObservableTransformer { upstream ->
    upstream.startWith(firstValueToSkip).distinctUntilChanged().skip(1)
  }

/**
 * Holds items back until [delay] has passed since subscription, so that (for example) a spinner
 * shows for a minimum time; later items pass at once.
 */
fun <T : Any> delayEmission(
  delay: Long,
  unit: TimeUnit,
  scheduler: Scheduler
): DelayEmission<T> = DelayEmission(delay, unit, scheduler)

fun <T : Any> Observable<T>.delayEmission(
  delay: Long,
  unit: TimeUnit,
  scheduler: Scheduler
): Observable<T> = compose(DelayEmission(delay, unit, scheduler))

fun <T : Any> Single<T>.delayEmission(
  delay: Long,
  unit: TimeUnit,
  scheduler: Scheduler
): Single<T> = compose(DelayEmission(delay, unit, scheduler))

class DelayEmission<T : Any>(
  private val delay: Long,
  private val unit: TimeUnit,
  private val scheduler: Scheduler
) : ObservableTransformer<T, T>, SingleTransformer<T, T> {
  override fun apply(upstream: Observable<T>): Observable<T> = Observable.defer {
    val releaseAt = scheduler.now(unit) + delay
    upstream.concatMap { item ->
      val wait = releaseAt - scheduler.now(unit)
      if (wait <= 0) Observable.just(item) else Observable.timer(wait, unit, scheduler).map { item }
    }
  }

  override fun apply(upstream: Single<T>): Single<T> =
    Single.zip(upstream, Single.timer(delay, unit, scheduler)) { item, _ -> item }
}

/**
 * The first item at once, then at most one item (the latest) per [period]: enough for a display
 * of a fast-changing count.
 */
fun <T : Any> adaptiveSample(
  period: Long,
  unit: TimeUnit,
  scheduler: Scheduler
): ObservableTransformer<T, T> =
  ObservableTransformer { upstream -> upstream.throttleLatest(period, unit, scheduler, true) }

fun <T : Any> Observable<T>.adaptiveSample(
  period: Long,
  unit: TimeUnit,
  scheduler: Scheduler
): Observable<T> = throttleLatest(period, unit, scheduler, true)

/** Subscribes upstream while [gate] is true; its items are dropped while the gate is shut. */
fun <T : Any> gateBy(gate: Observable<Boolean>): ObservableTransformer<T, T> =
  ObservableTransformer { upstream ->
    gate.distinctUntilChanged().switchMap { open -> if (open) upstream else Observable.empty() }
  }

fun <T : Any> Observable<T>.gateBy(gate: Observable<Boolean>): Observable<T> {
  val upstream = this
  return gate.distinctUntilChanged().switchMap { open -> if (open) upstream else Observable.empty() }
}

/** Subscribes upstream again each time [trigger] emits, dropping the earlier subscription. */
fun <T : Any> resubscribeWhen(trigger: Observable<*>): ObservableTransformer<T, T> =
  ObservableTransformer { upstream ->
    trigger.map { Unit }.startWith(Unit).switchMap { upstream }
  }

/** Starts with the item [first] gives, computed anew at each subscription. */
fun <T : Any> Observable<T>.startWithLazy(first: () -> T): Observable<T> =
  Observable.fromCallable(first).concatWith(this)
