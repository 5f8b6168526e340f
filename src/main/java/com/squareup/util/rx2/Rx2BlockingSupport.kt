package com.squareup.util.rx2

import io.reactivex.Observable

/**
 * Reads the value an observable has right now: the item it emits synchronously on subscription
 * (as a BehaviorRelay or a replaying stream does). Only [getValueOrThrow] waits, blocking the
 * calling thread, when there is no value yet.
 */
object Rx2BlockingSupport {
  /**
   * The current value, or the first one that arrives; throws [NoSuchElementException] when the
   * observable completes without one.
   */
  @JvmStatic fun <T : Any> getValueOrThrow(observable: Observable<T>): T =
    currentValue(observable) ?: observable.blockingFirst()

  /** The current value, or [defaultValue] when there is none. */
  @JvmStatic fun <T : Any> getValueOrDefault(
    observable: Observable<T>,
    defaultValue: T
  ): T = currentValue(observable) ?: defaultValue

  /** The current value, or what [defaultValue] gives when there is none. */
  @JvmStatic fun <T : Any> getValueOrProvideDefault(
    observable: Observable<T>,
    defaultValue: () -> T
  ): T = currentValue(observable) ?: defaultValue()

  private fun <T : Any> currentValue(observable: Observable<T>): T? {
    var value: T? = null
    val disposable = observable.take(1).subscribe { value = it }
    disposable.dispose()
    return value
  }
}

/** The current value of this observable, or what [defaultValue] gives when there is none. */
fun <T : Any> Observable<T>.getValueOrProvideDefault(defaultValue: () -> T): T =
  Rx2BlockingSupport.getValueOrProvideDefault(this, defaultValue)
