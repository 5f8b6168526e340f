/*
 * Turns a failure reason into a failed-state progress screen with a title and message chosen for
 * that reason and an okay button. Using the screen's callback makes the workflow emit Unit, its
 * only output. It keeps no state between renders.
 */
package com.squareup.balance.squarecard.order.prep.failure

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.order.prep.FailureReason
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class CardOrderingPrepFailureWorkflow @Inject constructor() :
  StatelessWorkflow<FailureReason, Unit, Screen<*, *>>() {

  override fun render(
    renderProps: FailureReason,
    context: RenderContext
  ): Screen<*, *> {
    // The when is an expression with no else branch, so it must cover every FailureReason; adding
    // a reason forces a new title and message pair here.
    val (title, message) = when (renderProps) {
      FailureReason.GENERIC -> {
        R.string.order_card_customization_settings_fetch_error_title to
          R.string.order_card_customization_settings_fetch_error_message
      }
      FailureReason.NO_OWNER_NAME -> {
        R.string.order_card_customization_settings_no_owner_name_error_title to
          R.string.order_card_customization_settings_no_owner_name_error_message
      }
      FailureReason.INELIGIBLE_USER -> {
        R.string.order_card_customization_ineligible_user_error_title to
          R.string.order_card_customization_ineligible_user_error_message
      }
    }

    return BizBankProgressScreen(
      BizBankProgressScreen.ScreenData.Failed(
        ResourceString(title),
        ResourceString(message),
        com.squareup.common.strings.R.string.okay
      )
    ) {
      // The trailing lambda is the screen's callback; it sends an action whose only effect is
      // setOutput(Unit).
      context.actionSink.send(action { setOutput(Unit) })
    }.asLegacyScreen()
  }
}
