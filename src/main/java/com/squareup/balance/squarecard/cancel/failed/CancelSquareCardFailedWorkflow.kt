/*
 * Shows a failed-progress screen after a card cancellation error, with a fixed error title,
 * message and okay button. The workflow keeps no state of its own. Each screen event sends the
 * finish action, which emits CancelSquareCardFailedFinished so the parent can leave this screen.
 */
package com.squareup.balance.squarecard.cancel.failed

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData
import com.squareup.balance.squarecard.cancel.DeactivationReason
import com.squareup.balance.squarecard.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject
import com.squareup.common.strings.R as CommonStringsR

internal class CancelSquareCardFailedWorkflow @Inject constructor() :
  StatelessWorkflow<DeactivationReason, CancelSquareCardFailedFinished, BizBankProgressScreen>() {

  override fun render(
    props: DeactivationReason,
    context: RenderContext,
  ): BizBankProgressScreen {
    // The event lambda ignores which event arrived, so any event from the screen ends the
    // workflow.
    return BizBankProgressScreen(
      data = ScreenData.Failed(
        title = ResourceString(R.string.cancel_card_error_title),
        message = ResourceString(R.string.cancel_card_error_message),
        primaryButtonText = CommonStringsR.string.okay
      ),
      onEvent = { context.actionSink.send(finish) }
    )
  }

  /**
   * Kept as one property so every render sends the same action instance.
   */
  private val finish = action {
    setOutput(CancelSquareCardFailedFinished)
  }
}
