/*
 * Renders a failed progress screen with a fixed error title, message and a single okay button, and
 * reports one data-free output when the user responds. It keeps no state and takes no props, so
 * every render builds the same screen; what happens after the error is left to the parent
 * workflow.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv.error

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Workflow to show an error screen when submitting IDV results fails.
 */
internal class SubmitIdvGenericErrorWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, SubmitIdvGenericErrorOutput, Screen<*, *>>() {

  /**
   * onEvent never inspects the event it receives, so the okay button, back or any other screen
   * event all send the same output straight through the action sink.
   */
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> = BizBankProgressScreen(
    ScreenData.Failed(
      title = ResourceString(R.string.auth_square_card_idv_error_title),
      message = ResourceString(R.string.auth_square_card_idv_error_message),
      primaryButtonText = com.squareup.common.strings.R.string.okay
    ),
    onEvent = {
      context.actionSink.send(action { setOutput(SubmitIdvGenericErrorOutput) })
    }
  ).asLegacyScreen()
}
