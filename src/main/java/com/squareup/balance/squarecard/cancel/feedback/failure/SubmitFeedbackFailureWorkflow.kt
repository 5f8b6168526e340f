/*
 * Shows a failed-progress screen saying the feedback could not be submitted, with an okay button.
 * Tapping it sends an action that only emits SubmitFeedbackFailedFinished, so the parent decides
 * what follows. There are no props and no state.
 */
package com.squareup.balance.squarecard.cancel.feedback.failure

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData.Failed
import com.squareup.balance.squarecard.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

internal class SubmitFeedbackFailureWorkflow @Inject constructor() : StatelessWorkflow<Unit, SubmitFeedbackFailedFinished, Screen<*, *>>() {
  /**
   * Kept as a field so every render sends the same action instance.
   */
  private val finish = action {
    setOutput(SubmitFeedbackFailedFinished)
  }

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> {
    val data = Failed(
        ResourceString(R.string.submit_feedback_error_title),
        ResourceString(R.string.submit_feedback_error_message),
        com.squareup.common.strings.R.string.okay
    )

    // Any tap on the screen's button leads to the finish action.
    return BizBankProgressScreen(data) { context.actionSink.send(finish) }.asLegacyScreen()
  }
}
