/*
 * Passes drawer opening straight to the injected CashDrawerTracker and exposes the tracker's
 * mayHaveAvailableCashDrawers answer as isCashDrawerConnected.
 */
package com.squareup.cashdrawermanager

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cashdrawer.CashDrawerTracker
import com.squareup.dagger.ActivityScope

import javax.inject.Inject

/** Provides opening cash drawers. */
@ContributesBinding(ActivityScope::class)
class RealCashDrawerManager @Inject constructor(
  private val cashDrawerTracker: CashDrawerTracker
) : CashDrawerManager {
  // Determined once, when the manager is created.
  override val isCashDrawerConnected: Boolean = cashDrawerTracker.mayHaveAvailableCashDrawers()

  /**
   * Delegates directly, so the effect is whatever the bound tracker does, which is nothing when
   * NoOpCashDrawerTracker is bound.
   */
  override fun openAllCashDrawers() = cashDrawerTracker.openAllCashDrawers()
}
