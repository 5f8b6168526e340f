/*
 * Settings for a device with no quick amounts feature. Both streams complete at once without a
 * value, and every call that would change state throws IllegalStateException.
 */
package com.squareup.quickamounts

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import io.reactivex.Observable
import javax.inject.Inject

/**
 * No-op implementation of Quick Amounts, to be used on platforms where quick amounts is not available.
 */
@ContributesBinding(LoggedInScope::class)
class NoQuickAmountsSettings @Inject constructor() : QuickAmountsSettings {
  /**
   * Observable.empty() completes immediately, so a subscriber gets onComplete with no amounts, not
   * a stream that stays open.
   */
  override fun amounts(): Observable<QuickAmounts> = Observable.empty()
  /**
   * No errors are ever emitted, so retry has no error value from here to act on.
   */
  override fun updateErrors(): Observable<QuickAmountsError> = Observable.empty()

  override fun retry(error: QuickAmountsError) {
    // Throwing, rather than returning quietly, makes any call that tries to change settings fail
    // at its call site.
    throw IllegalStateException("Quick Amounts is not available on this platform.")
  }

  override fun setFeatureStatus(status: QuickAmountsStatus) {
    throw IllegalStateException("Quick Amounts is not available on this platform.")
  }

  override fun updateSetAmounts(setAmounts: QuickAmounts) {
    throw IllegalStateException("Quick Amounts is not available on this platform.")
  }

  override fun reportPendingSetAmounts(pendingSetAmounts: QuickAmounts?) {
    throw IllegalStateException("Quick Amounts is not available on this platform.")
  }

  override fun flushPendingSetAmounts() {
    throw IllegalStateException("Quick Amounts is not available on this platform.")
  }
}
