/*
 * Publishes a merchant-profile badge count of 0 or 1 that follows whether the business address
 * needs validation. Tracking is wired up once, when the Mortar scope is entered, and only if the
 * public profile section is visible at that moment. Otherwise the count stays at its initial 0.
 */
package com.squareup.ui.settings.merchantprofile

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(ActivityScope::class)
class MerchantProfileBadge @Inject constructor(
  private val monitor: RequestBusinessAddressMonitor,
  private val publicProfileSection: PublicProfileSection
) : Scoped {
  /**
   * The relay is seeded with 0, so new subscribers get a value right away even if tracking never
   * starts.
   */
  private val badgeCount = BehaviorRelay.createDefault(0)

  fun badgeCount(): Observable<Int> = badgeCount

  override fun onExitScope() {
  }

  override fun onEnterScope(scope: MortarScope) {
    // Only track the address state while the public profile section is visible.
    if (sectionIsVisible()) {
      // distinctUntilChanged drops repeats, so true, true, false emits 1 and then 0, rather than
      // 1, 1, 0.
      val badgeUpdater = monitor.addressRequiresValidation()
          .distinctUntilChanged()
          .subscribe {
            if (it) {
              badgeCount.accept(1)
            } else {
              badgeCount.accept(0)
            }
          }
      // The subscription is disposed when the scope exits, which is why onExitScope has nothing to
      // do.
      MortarScopes.disposeOnExit(scope, badgeUpdater)
    }
  }

  private fun sectionIsVisible() = publicProfileSection.accessControl.determineVisibility()
}
