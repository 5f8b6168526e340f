/*
 * Shows a fixed success screen after card-cancellation feedback is submitted, and emits
 * SubmitFeedbackSuccessFinished when the screen sends any event.
 */
package com.squareup.balance.squarecard.cancel.feedback.success

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData
import com.squareup.balance.squarecard.impl.R
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject
import com.squareup.common.strings.R as CommonStringsR

/**
 * Takes Unit props and holds no state, so every render builds the same screen; only the output
 * tells the parent to move on.
 */
internal class SubmitFeedbackSuccessWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, SubmitFeedbackSuccessFinished, Screen<*, *>>() {

  /**
   * Every Event, whatever its kind, maps to the finished output; the screen is wrapped with
   * asLegacyScreen to match the declared Screen rendering type.
   */
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> = BizBankProgressScreen(
      ScreenData.Succeeded(
          R.string.canceled_card_leave_feedback,
          R.string.submitted_feedback_success_message_title,
          R.string.submitted_feedback_success_message,
          CommonStringsR.string.finish
      ),
      context.eventHandler { _: Event -> setOutput(SubmitFeedbackSuccessFinished) }
  )
      .asLegacyScreen()
}
