package com.squareup.consent.tutorial

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.consent.ConsentBannerStatus
import com.squareup.mortar.disposeOnExit
import com.squareup.tutorialv2.TutorialCreator
import com.squareup.tutorialv2.TutorialSeed
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.rx2.asObservable
import mortar.MortarScope

/**
 * Offers the consent banner tutorial while [consentBannerStatus] says the app should prompt for
 * consent, and withdraws it once it no longer should.
 */
class ConsentBannerTutorialCreator @Inject constructor(
  private val consentBannerStatus: ConsentBannerStatus,
  private val consentTutorialSeedProvider: Provider<ConsentTutorialSeed>
) : TutorialCreator() {
  /** Replays the latest seed to each new subscriber of [triggeredTutorial]. */
  private val seeds = BehaviorRelay.create<TutorialSeed>()

  override fun onEnterScope(scope: MortarScope) {
    consentBannerStatus.shouldPromptForConsent
        .asObservable()
        .distinctUntilChanged()
        .subscribe { shouldPrompt ->
          seeds.accept(if (shouldPrompt) consentTutorialSeedProvider.get() else TutorialSeed.NONE)
        }
        .disposeOnExit(scope)
  }

  override fun triggeredTutorial(): Observable<TutorialSeed> = seeds
}
