/*
 * Implements CashDrawerTracker as if no drawers exist. Adding or removing listeners and opening
 * drawers do nothing. Every query reports false, zero or an empty list.
 */
package com.squareup.cashdrawer

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope

import io.reactivex.Observable

import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class NoOpCashDrawerTracker @Inject constructor() : CashDrawerTracker {

  override fun addListener(listener: CashDrawerTracker.Listener) {
  }

  override fun removeListener(listener: CashDrawerTracker.Listener) {
  }

  override fun hasAvailableCashDrawers(): Boolean {
    return false
  }

  override fun getAvailableCashDrawers(): List<CashDrawer> {
    return emptyList()
  }

  /**
   * Observable.empty() completes at once, so subscribers receive no list at all rather than an
   * empty one.
   */
  override fun cashDrawers(): Observable<List<CashDrawer>> {
    return Observable.empty()
  }

  override fun getAvailablePrinterCashDrawerCount(): Int {
    return 0
  }

  override fun getAvailableUsbCashDrawerCount(): Int {
    return 0
  }

  override fun openAllCashDrawers() {
  }

  override fun mayHaveAvailableCashDrawers(): Boolean {
    return false
  }
}
