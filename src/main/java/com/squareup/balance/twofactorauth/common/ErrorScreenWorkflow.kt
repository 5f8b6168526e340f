/*
 * Shows an error screen with the message from the props and logs a view event chosen by the props'
 * step; when the user taps try again, it logs the matching try-again event and emits Unit so the
 * parent can move on.
 */
package com.squareup.balance.twofactorauth.common

import com.squareup.balance.twofactorauth.analytics.BalanceTwoFactorAnalytics
import com.squareup.balance.twofactorauth.common.ForScreen.Generic
import com.squareup.balance.twofactorauth.common.ForScreen.PhoneNumber
import com.squareup.balance.twofactorauth.common.ForScreen.VerificationCode
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * Handles rendering the [ErrorScreen] and corresponding analytics events.
 *
 * This workflow only produces a single output [Unit], emitted when the user chooses to try again.
 */
class ErrorScreenWorkflow @Inject constructor(
  private val analytics: BalanceTwoFactorAnalytics
) : StatelessWorkflow<ErrorScreenProps, Unit, LayerRendering>() {

  /**
   * The side effect keyed "analytics" starts on the first render and is kept, not rerun, on later
   * renders, so the view event is logged once per continuous showing.
   */
  override fun render(
    renderProps: ErrorScreenProps,
    context: RenderContext
  ): LayerRendering = context.runningSideEffect("analytics") {
    when (renderProps.forScreen) {
      VerificationCode -> analytics.logViewInvalidVerificationCode()
      PhoneNumber -> analytics.logViewInvalidPhoneNumber()
      Generic -> analytics.logViewServerError()
      else -> Unit
    }
  }.let {
    ErrorScreen(
      renderProps.message,
      onTryAgain = context.eventHandler {
        // Reads the props current when the tap is handled, not those from render time.
        when (props.forScreen) {
          VerificationCode -> analytics.logInvalidVerificationCodeTryAgain()
          PhoneNumber -> analytics.logInvalidPhoneNumberTryAgain()
          Generic -> analytics.logServerErrorTryAgain()
          else -> Unit
        }
        setOutput(Unit)
      }
    )
  }
}
