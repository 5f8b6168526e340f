package com.squareup.referrals

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.REFERRAL
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/** The logged-in preference that remembers that the merchant has opened the referral offer. */
@Qualifier
@Retention(RUNTIME)
annotation class HasViewedReferral

/**
 * Whether the referral offer (free processing for referring another business) shows in the help
 * applet, and its badge: one until the merchant has opened the offer once.
 */
class ReferralsVisibility @Inject constructor(
  private val features: Features,
  @HasViewedReferral private val hasViewedReferral: Preference<Boolean>,
  @Main private val threadEnforcer: ThreadEnforcer
) {
  /** True when the referral offer is turned on for this merchant. */
  fun showReferralsSection(): Boolean = features.isEnabled(REFERRAL)

  /** True once the merchant has opened the offer. */
  fun hasViewedReferral(): Boolean = hasViewedReferral.get()

  /** Remembers that the merchant opened the offer, which clears its badge. Main thread only. */
  fun markReferralViewed() {
    threadEnforcer.confine()
    hasViewedReferral.set(true)
  }

  /** 1 while the offer is on and not yet opened, else 0; again on every change of either. */
  fun badgeCount(): Observable<Int> =
    Observable.combineLatest(
        features.enabled(REFERRAL),
        hasViewedReferral.asObservable()
    ) { enabled: Boolean, viewed: Boolean -> if (enabled && !viewed) 1 else 0 }
        .distinctUntilChanged()
}

/** Keeps [HasViewedReferral] in the logged-in settings, unset (false) at first. */
@ContributesTo(LoggedInScope::class)
@Module
object ReferralsVisibilityModule {
  @Provides
  @HasViewedReferral
  fun provideHasViewedReferral(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> = preferences.getBoolean("has-viewed-referral", false)
}
