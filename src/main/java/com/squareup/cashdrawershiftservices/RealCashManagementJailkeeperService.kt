/*
 * Runs a preload step that loads the current cash drawer shift, but only when the active manager
 * reports that cash management is enabled and still needs loading. The manager comes from the
 * factory, so the feature flag decides whether the remote or the local one is used. The returned
 * Completable always completes and never signals an error, because load failures are only logged.
 */
package com.squareup.cashdrawershiftservices

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory
import com.squareup.dagger.LoggedInScope
import com.squareup.jailkeeper.services.JailKeeperService
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

/**
 * Loads the current cash drawer shift during preload when cash management is enabled and
 * still needs loading.
 */
@ContributesMultibinding(
    scope = LoggedInScope::class,
    boundType = JailKeeperService::class
)
class RealCashManagementJailkeeperService @Inject constructor(
  private val cashDrawersShiftManagerFactory: CashDrawerShiftManagerFactory
) : CashManagementJailkeeperService {
  override fun preload(): Completable {
    // This check runs when preload() is called; if it fails, an already-completed Completable is
    // returned and nothing is loaded.
    return if (cashDrawersShiftManagerFactory.getCashDrawerShiftManager().cashManagementEnabledAndNeedsLoading) {
      // The body runs on subscription, where it gets the manager from the factory again, and it
      // completes only when the load callback fires.
      Completable.create { emitter ->
        val cashDrawerShiftTracker = cashDrawersShiftManagerFactory.getCashDrawerShiftManager()
        cashDrawerShiftTracker.loadCurrentCashDrawerShift { result ->
          try {
            // get() throws when the load failed; the exception is logged at debug level and
            // swallowed so the preload still finishes.
            result.get()
          } catch (e: Exception) {
            Timber.tag("CashManagementJailkeeperService").d(e)
          }

          emitter.onComplete()
        }
      }
    } else {
      Completable.complete()
    }
  }
}
