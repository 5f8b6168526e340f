/*
 * Shows a failed-state progress screen with the IDV error title, the IDV error message and an okay
 * button, and emits the single rejection output when the user goes back or presses that button.
 * Each render also runs a lifecycle worker that logs an analytics screen event when the worker
 * starts. The screen's secondary action is not handled and throws.
 */
package com.squareup.balance.onboarding.auth.kyc.idvrejection

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyc.AuthSquareCardAnalytics
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

internal class AuthIdvRejectionWorkflow @Inject constructor(
  private val analytics: AuthSquareCardAnalytics
) : StatelessWorkflow<Unit, AuthIdvRejectionOutput, Screen<*, *>>() {

  /**
   * Both the back event and the primary button send this one action, so either way the parent gets
   * the same output.
   */
  val finish = action {
    setOutput(AuthIdvRejectionOutput)
  }

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> {
    // Log the screen `view` event.
    context.runningWorker(logAnalytics)

    return BizBankProgressScreen(
      BizBankProgressScreen.ScreenData.Failed(
        ResourceString(R.string.order_card_customization_idv_error_title),
        ResourceString(R.string.order_card_customization_idv_error_message),
        com.squareup.common.strings.R.string.okay
      )
    ) { event ->
      when (event) {
        BizBankProgressScreen.Event.GoBack,
        BizBankProgressScreen.Event.PrimaryAction -> context.actionSink.send(finish)
        // error() throws IllegalStateException, so a secondary action event crashes instead of
        // being ignored.
        BizBankProgressScreen.Event.SecondaryAction -> error("$event is not supported")
      }
    }
      .asLegacyScreen()
  }

  /**
   * onStarted fires when the worker starts, not on each render, so the event is logged once for as
   * long as the workflow keeps rendering.
   */
  private val logAnalytics = object : LifecycleWorker() {
    override fun onStarted() {
      analytics.logIdvMissingFieldDialogScreen()
    }
  }
}
