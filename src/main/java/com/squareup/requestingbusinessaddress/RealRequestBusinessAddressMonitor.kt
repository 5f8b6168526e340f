/*
 * Works out whether the user still has to confirm their business address by combining a feature
 * flag with a stored boolean preference. The two setters write that preference, and
 * addressRequiresValidation observes it, so every write reaches current subscribers.
 */
package com.squareup.requestingbusinessaddress

import com.f2prateek.rx.preferences2.Preference
import com.squareup.settings.server.Features
import com.squareup.thread.Main
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

class RealRequestBusinessAddressMonitor @Inject constructor(
  @HasUserResolvedBusinessAddress private val hasUserResolvedBusinessAddress: Preference<Boolean>,
  private val features: Features,
  @Main private val mainScheduler: Scheduler
) : RequestBusinessAddressMonitor {

  /**
   * Emits false while the badge feature is off. When the feature is on, it emits the inverse of
   * the stored flag: a stored false gives true. switchMap drops the preference stream each time
   * the flag changes, and values are delivered on the main scheduler.
   */
  override fun addressRequiresValidation(): Observable<Boolean> {
    return features.enabled(Features.Feature.REQUEST_BUSINESS_ADDRESS_BADGE)
        .switchMap { shouldShowBadge ->
          if (shouldShowBadge) {
            hasUserResolvedBusinessAddress.asObservable().map { hasResolvedAddress ->
              !hasResolvedAddress
            }
          } else {
            Observable.just(false)
          }
        }
        .observeOn(mainScheduler)
  }

  override fun setBusinessAddressVerified() {
    hasUserResolvedBusinessAddress.set(true)
  }

  override fun setBusinessAddressUnverified() {
    hasUserResolvedBusinessAddress.set(false)
  }
}
