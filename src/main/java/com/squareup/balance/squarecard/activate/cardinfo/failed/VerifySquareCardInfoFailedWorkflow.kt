/*
 * Shows a stateless failure screen after card-info verification, picking its title and message
 * from whether the props flag incorrect card info. Each screen event becomes an output. The
 * primary button emits a confirmed-failure output, and going back emits a back output, so the
 * parent decides what happens next. The secondary action has no button here and throws if it ever
 * arrives.
 */
package com.squareup.balance.squarecard.activate.cardinfo.failed

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.squarecard.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class VerifySquareCardInfoFailedWorkflow @Inject constructor() :
  StatelessWorkflow<VerifySquareCardInfoFailedProps, VerifySquareCardInfoFailedOutput, Screen<out Any?, *>>() {
  override fun render(props: VerifySquareCardInfoFailedProps, context: RenderContext): Screen<out Any?, *> {
    // Captured once per render so the event lambda below sends its actions through this render's
    // sink.
    val sink = context.actionSink
    return BizBankProgressScreen(
      BizBankProgressScreen.ScreenData.Failed(
        // Title
        title = props.getTitle(),
        // Message
        message = props.getMessage(),
        // Primary Action
        primaryButtonText = com.squareup.common.strings.R.string.okay
      ),
      { event ->
        when (event) {
          BizBankProgressScreen.Event.PrimaryAction -> {
            sink.send(
              action {
                setOutput(VerifySquareCardInfoFailedOutput.ConfirmedFailure)
              }
            )
          }
          BizBankProgressScreen.Event.GoBack -> {
            sink.send(
              action {
                setOutput(VerifySquareCardInfoFailedOutput.BackFromFailure)
              }
            )
          }
          // No secondary button text is passed, so this event is treated as impossible and crashes
          // rather than being silently ignored.
          BizBankProgressScreen.Event.SecondaryAction -> error("$event is not allowed for this workflow.")
        }
      }
    ).asLegacyScreen()
  }

  private fun VerifySquareCardInfoFailedProps.getTitle(): ResourceString {
    // Incorrect card info gets its own title, and any other failure uses the generic title.
    val titleId = if (isIncorrectCardInfo) {
      R.string.card_activation_confirm_card_incorrect_info_error_title
    } else {
      R.string.card_activation_generic_error_title
    }

    return ResourceString(titleId)
  }

  private fun VerifySquareCardInfoFailedProps.getMessage(): ResourceString {
    val messageId = if (isIncorrectCardInfo) {
      R.string.card_activation_confirm_card_incorrect_info_error_message
    } else {
      R.string.card_activation_generic_error_title
    }

    return ResourceString(messageId)
  }
}
