package com.squareup.server

import com.squareup.mortar.MortarScopes
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import mortar.MortarScope

/**
 * DEPRECATED. Use RxJava directly instead.
 *
 * A [SquareCallback] that forwards at most one result to the wrapped callback, and drops
 * any result that arrives after it has completed, e.g. after [cancelWhenScopeExits]'s scope exits.
 */
@Deprecated("Use RxJava directly instead.")
class CancelableSquareCallback<T>(private val callback: SquareCallback<T>) : SquareCallback<T>() {
  /**
   * Checked before every forward so the wrapped callback gets at most one result; it is not
   * synchronized.
   */
  private var completed: Boolean = false
  private val completionSubject = PublishSubject.create<Unit>()
  /**
   * Cleared on completion so the scope-exit subscription stops holding this callback once nothing
   * is left to cancel.
   */
  private val thisUntilComplete: AtomicReference<CancelableSquareCallback<T>?> = AtomicReference(this)

  override fun call(response: T) {
    if (!completed) {
      callback.call(response)
      complete()
    }
  }

  override fun sessionExpired() {
    if (!completed) {
      callback.sessionExpired()
      complete()
    }
  }

  override fun clientError(
    response: T,
    statusCode: Int
  ) {
    if (!completed) {
      callback.clientError(response, statusCode)
      complete()
    }
  }

  override fun serverError(statusCode: Int) {
    if (!completed) {
      callback.serverError(statusCode)
      complete()
    }
  }

  override fun networkError() {
    if (!completed) {
      callback.networkError()
      complete()
    }
  }

  override fun unexpectedError(t: Throwable) {
    if (!completed) {
      callback.unexpectedError(t)
      complete()
    } else {
      // A late error is not forwarded, but it still goes to the base handling rather than being
      // dropped.
      super.unexpectedError(t)
    }
  }

  /** Call this to observe when `this` is completed. */
  fun observeCompletion(): Completable {
    // Emits no items, only completion; subscribing after completion completes at once because a
    // completed PublishSubject replays its terminal event.
    return completionSubject.ignoreElements()
  }

  private fun complete() {
    if (!completed) {
      completed = true
      thisUntilComplete.set(null)
      completionSubject.onComplete()
    }
  }

  /**
   * If the given scope exits before `this` has completed, completes `this` so that any later
   * result is dropped instead of being forwarded to the wrapped callback.
   */
  fun cancelWhenScopeExits(scope: MortarScope) {
    // Something else may cause complete to happen before the outer scope exits. The reference
    // to |this| is dropped when that occurs, as it doesn't need to be cancelled.
    val thisUntilComplete = this.thisUntilComplete

    // Whichever ends first wins: scope exit completes this, or an earlier completion ends the
    // race.
    MortarScopes.completeOnExit(scope)
        .ambWith(observeCompletion())
        .subscribe {
          // Null once completed, so a race won by completion does nothing here.
          thisUntilComplete.get()?.apply { complete() }
        }
  }
}
