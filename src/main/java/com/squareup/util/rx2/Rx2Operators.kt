package com.squareup.util.rx2

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/** Each item paired with the latest item of [other]; items before [other] has one are dropped. */
fun <T : Any, U : Any> Observable<T>.withLatestFrom(other: ObservableSource<U>): Observable<Pair<T, U>> =
  withLatestFrom(other, BiFunction { t: T, u: U -> t to u })

/** Each item with the latest items of [o1] and [o2]; items before both have one are dropped. */
fun <T : Any, T1 : Any, T2 : Any> Observable<T>.withLatestFrom(
  o1: ObservableSource<T1>,
  o2: ObservableSource<T2>
): Observable<Triple<T, T1, T2>> =
  withLatestFrom(o1, o2, io.reactivex.functions.Function3 { t: T, t1: T1, t2: T2 -> Triple(t, t1, t2) })

/** The non-null results of [mapper]; items it maps to null are dropped. */
fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
  flatMapMaybe { item -> mapper(item)?.let { io.reactivex.Maybe.just(it) } ?: io.reactivex.Maybe.empty() }

/** The non-null results of [mapper]; items it maps to null are dropped. */
fun <T : Any, R : Any> Flowable<T>.mapNotNull(mapper: (T) -> R?): Flowable<R> =
  flatMapMaybe { item -> mapper(item)?.let { io.reactivex.Maybe.just(it) } ?: io.reactivex.Maybe.empty() }

/** The relay's current value; throws when it has none yet. */
fun <T : Any> BehaviorRelay<T>.requireValue(): T =
  checkNotNull(value) { "BehaviorRelay has no value" }

/** The subject's current value; throws when it has none yet. */
fun <T : Any> BehaviorSubject<T>.requireValue(): T =
  checkNotNull(value) { "BehaviorSubject has no value" }

/** Both results, as a pair, once both singles have succeeded. */
fun <T : Any, U : Any> Single<T>.zipWith(other: SingleSource<U>): Single<Pair<T, U>> =
  zipWith(other, BiFunction { t: T, u: U -> t to u })

/**
 * Runs this completable after [initialDelay], then every [period], and each time [trigger] emits
 * true (a false clears a request); runs never overlap, and triggers that come during a run collapse
 * into one more run.
 */
fun Completable.repeatWhen(
  trigger: Flowable<Boolean>,
  initialDelay: Long,
  period: Long,
  unit: TimeUnit,
  scheduler: Scheduler
): Completable =
  Flowable.merge(Flowable.interval(initialDelay, period, unit, scheduler), trigger.filter { it })
      .onBackpressureLatest()
      .concatMapCompletable({ this }, 1)

/** Emits once at once, then each time the content at [uri] (or below it) changes. */
fun ContentResolver.listenForChanges(uri: Uri): Flowable<Unit> =
  Flowable.create<Unit>({ emitter ->
    val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
      override fun onChange(selfChange: Boolean) {
        emitter.onNext(Unit)
      }
    }
    registerContentObserver(uri, true, observer)
    emitter.setCancellable { unregisterContentObserver(observer) }
    emitter.onNext(Unit)
  }, BackpressureStrategy.LATEST)

/** The broadcasts of [actions], while subscribed. */
fun Context.registerForIntents(vararg actions: String): Observable<Intent> =
  Observable.create { emitter ->
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent
      ) {
        emitter.onNext(intent)
      }
    }
    val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
    registerReceiver(receiver, filter)
    emitter.setCancellable { unregisterReceiver(receiver) }
  }
