package com.squareup.mortar

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import mortar.MortarScope

// Subscribes for as long as the scope lives. No error consumer is passed, so an error goes to
// RxJava's global error handler.

fun <T> Observable<T>.subscribeWith(
  scope: MortarScope,
  onNext: (T) -> Unit = {}
): Disposable = subscribe { onNext(it) }.apply { disposeOnExit(scope) }

fun <T> Single<T>.subscribeWith(
  scope: MortarScope,
  onSuccess: (T) -> Unit = {}
): Disposable = subscribe { value -> onSuccess(value) }.apply { disposeOnExit(scope) }

fun <T> Maybe<T>.subscribeWith(
  scope: MortarScope,
  onSuccess: (T) -> Unit = {}
): Disposable = subscribe { value -> onSuccess(value) }.apply { disposeOnExit(scope) }

fun Completable.subscribeWith(
  scope: MortarScope,
  onComplete: () -> Unit = {}
): Disposable = subscribe { onComplete() }.apply { disposeOnExit(scope) }
