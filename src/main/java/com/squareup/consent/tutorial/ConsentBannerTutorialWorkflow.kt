package com.squareup.consent.tutorial

import com.squareup.consent.ConsentBannerScreen
import com.squareup.consent.ConsentBannerWorkflow
import com.squareup.consent.internalanalytics.ConsentBannerRequestReason
import com.squareup.consent.internalanalytics.ConsentRequestsAnalytics
import com.squareup.tutorialv2.TutorialCore
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import javax.inject.Inject

/**
 * Shows the consent banner that [ConsentBannerTutorial] asked for on the home screen. When the
 * merchant is done with it, the request is recorded, the tutorials hear of it, and Unit is emitted.
 */
internal class ConsentBannerTutorialWorkflow @Inject constructor(
  private val consentBannerWorkflow: ConsentBannerWorkflow,
  private val tutorialCore: TutorialCore,
  private val consentRequestsAnalytics: ConsentRequestsAnalytics
) : StatelessWorkflow<Unit, Unit, ConsentBannerScreen?>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): ConsentBannerScreen? {
    return context.renderChild(consentBannerWorkflow) {
      action {
        consentRequestsAnalytics.recordBannerStatusRequested(ConsentBannerRequestReason.HomeScreen)
        tutorialCore.post(CONSENT_BANNER_DONE)
        setOutput(Unit)
      }
    }
  }

  companion object {
    /** The tutorial event posted once the merchant is done with the banner. */
    const val CONSENT_BANNER_DONE = "Consent banner done"
  }
}
