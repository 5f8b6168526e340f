/*
 * Adds subscribeWith to Observable, Single, Maybe and Completable, each subscribing with a single
 * callback and passing the resulting Disposable to disposeOnDetach with the given view.
 */
package com.squareup.util

import android.view.View
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Only a success callback is given, so an error reaches RxJava's global error handler; the default
 * callback ignores values.
 */
fun <T> Observable<T>.subscribeWith(
  view: View,
  onNext: (T) -> Unit = {}
): Disposable = subscribe { onNext(it) }
    .apply { disposeOnDetach(view) }

fun <T> Single<T>.subscribeWith(
  view: View,
  onSuccess: (T) -> Unit = {}
): Disposable = subscribe { onSuccess(it) }
    .apply { disposeOnDetach(view) }

fun <T> Maybe<T>.subscribeWith(
  view: View,
  onSuccess: (T) -> Unit = {}
): Disposable = subscribe { onSuccess(it) }
    .apply { disposeOnDetach(view) }

/**
 * Calls onComplete with no value, since a Completable emits none.
 */
fun Completable.subscribeWith(
  view: View,
  onComplete: () -> Unit = {}
): Disposable = subscribe { onComplete() }
    .apply { disposeOnDetach(view) }
