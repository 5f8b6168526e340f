/*
 * Renders the consent banner as a child and, once the banner reports a result, records an
 * analytics reason for the pending destination, starts that destination (create account or
 * onboarding activation), then emits Unit so the parent can stop rendering it. The props alone
 * choose the destination, and no state is kept between renders.
 */
package com.squareup.consent.loggedout

import com.squareup.consent.ConsentBannerScreen
import com.squareup.consent.ConsentBannerWorkflow
import com.squareup.consent.internalanalytics.ConsentBannerRequestReason
import com.squareup.consent.internalanalytics.ConsentRequestsAnalytics
import com.squareup.loggedout.CreateAccountStarter
import com.squareup.onboarding.LoggedOutOnboardingStarter
import com.squareup.util.exhaustive
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import javax.inject.Inject

/** Shows the consent banner before continuing onto the real destination that invoked it. */
@Suppress("DEPRECATION")
internal class LoggedOutConsentBannerBeforeDestinationWorkflow
@Inject constructor(
  private val consentBannerWorkflow: ConsentBannerWorkflow,
  private val createAccountStarter: CreateAccountStarter,
  private val onboardingStarter: LoggedOutOnboardingStarter,
  private val consentAnalytics: ConsentRequestsAnalytics,
) : StatelessWorkflow<LoggedOutDestinationAfterConsent, Unit, ConsentBannerScreen?>() {

  override fun render(
    renderProps: LoggedOutDestinationAfterConsent,
    context: RenderContext
  ): ConsentBannerScreen? {
    return context.renderChild(consentBannerWorkflow) {
      // Runs when the banner child emits any output. Analytics is recorded before the destination
      // starts, and setOutput comes last so the parent drops this workflow only after the
      // hand-off.
      action {
        recordAnalytics(props)
        continueToDestination(props)
        setOutput(Unit)
      }
    }
  }

  private fun recordAnalytics(destinationAfterConsent: LoggedOutDestinationAfterConsent) {
    // Maps each destination to a request reason: create account becomes CreateAccount and
    // onboarding becomes Activation.
    val reason = when (destinationAfterConsent) {
      is LoggedOutDestinationAfterConsent.CreateAccount -> ConsentBannerRequestReason.CreateAccount
      is LoggedOutDestinationAfterConsent.Onboarding -> ConsentBannerRequestReason.Activation
    }
    consentAnalytics.recordBannerStatusRequested(reason)
  }

  private fun continueToDestination(destinationAfterConsent: LoggedOutDestinationAfterConsent) {
    // The exhaustive call turns this when into an expression, so every destination subtype must
    // have a branch.
    when (destinationAfterConsent) {
      is LoggedOutDestinationAfterConsent.CreateAccount ->
        createAccountStarter.startCreateAccount(destinationAfterConsent.cancelOnBack)
      is LoggedOutDestinationAfterConsent.Onboarding ->
        onboardingStarter.startActivation(destinationAfterConsent.variant, destinationAfterConsent.params)
    }.exhaustive
  }
}
