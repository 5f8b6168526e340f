/*
 * Picks which cash drawer shift manager the logged-in scope uses: the remote manager when the
 * remote-close feature flag is on, and the local manager otherwise.
 */
package com.squareup.cashdrawershiftmanagerfactory

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager
import com.squareup.cashdrawershiftmanager.LocalCashDrawerShiftManager
import com.squareup.cashdrawershiftmanager.RemoteCashDrawerShiftManager
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.server.Features
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class RealCashDrawerShiftManagerFactory @Inject constructor(
  private val features: Features,
  private val remoteManager: RemoteCashDrawerShiftManager,
  private val localManager: LocalCashDrawerShiftManager
) : CashDrawerShiftManagerFactory {
  override fun getCashDrawerShiftManager(): CashDrawerShiftManager {
    // The flag is read on every call rather than once, so a flag change takes effect the next time
    // a manager is requested.
    return if (features.isEnabled(Features.Feature.REMOTELY_CLOSE_OPEN_CASH_DRAWERS)) {
      remoteManager
    } else {
      localManager
    }
  }
}
