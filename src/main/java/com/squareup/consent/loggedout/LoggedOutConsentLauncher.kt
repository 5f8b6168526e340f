/*
 * Turns create-account and onboarding consent prompts into destination requests published on one
 * shared flow, which the gatekeeper collects to show the banner before the destination.
 */
package com.squareup.consent.loggedout

import com.squareup.dagger.SingleIn
import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboarding.OnboardingStarter
import com.squareup.onboarding.OnboardingType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tell the consent banner to launch on top of a logged out destination (create account or onboarding).
 * See: [LoggedOutConsentBannerBeforeDestinationWorkflow] and [LoggedOutConsentGatekeeper].
 */
@SingleIn(LoggedOutScope::class)
class LoggedOutConsentLauncher @Inject constructor() :
  CreateAccountConsentLauncher,
  OnboardingConsentLauncher {

  /**
   * With no replay, a request emitted while nothing collects is lost. One request can wait in the
   * buffer for a slow collector, and until it is taken tryEmit returns false for any further one,
   * a result ignored here.
   */
  private val _launchRequests = MutableSharedFlow<LoggedOutDestinationAfterConsent>(
    replay = 0,
    extraBufferCapacity = 1
  )

  val requests: Flow<LoggedOutDestinationAfterConsent> = _launchRequests

  override fun promptForConsentBeforeCreateAccountFlow(
    cancelCreateAccountFlowOnBack: Boolean
  ) {
    _launchRequests.tryEmit(
      LoggedOutDestinationAfterConsent.CreateAccount(cancelCreateAccountFlowOnBack)
    )
  }

  override fun promptForConsentBeforeOnboarding(
    variant: OnboardingType.Variant,
    onboardingParams: OnboardingStarter.OnboardingParams
  ) {
    _launchRequests.tryEmit(LoggedOutDestinationAfterConsent.Onboarding(variant, onboardingParams))
  }
}
