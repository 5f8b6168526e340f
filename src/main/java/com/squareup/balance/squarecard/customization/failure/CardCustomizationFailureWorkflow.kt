/*
 * Shows a failure screen after a new signature was rejected for its ink level, and logs an
 * analytics event for it. The InkLevel props pick the message, while the title and okay button
 * stay fixed. Back and the primary button both finish the workflow with Unit. A secondary action
 * is not handled and throws.
 */
package com.squareup.balance.squarecard.customization.failure

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event
import com.squareup.balance.squarecard.customization.CardCustomizationAnalytics
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.cardcustomizations.signature.InkLevel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject
import com.squareup.common.strings.R as CommonR

/** Shows a message letting user know that their recently created signature failed due to ink. */
class CardCustomizationFailureWorkflow @Inject constructor(
  private val analytics: CardCustomizationAnalytics
) : StatelessWorkflow<InkLevel, Unit, Screen<*, *>>() {
  override fun render(
    props: InkLevel,
    context: RenderContext
  ): Screen<*, *> {
    // A side effect with a fixed key starts once and keeps running across re-renders, so the
    // screen is logged once per showing rather than on every render.
    context.runningSideEffect("log_screen") {
      analytics.logSignatureErrorScreen()
    }
    val errorMessageId = when (props) {
      InkLevel.TOO_LITTLE -> R.string.order_card_customization_too_little_ink_error_message
      InkLevel.TOO_MUCH -> R.string.order_card_customization_too_much_ink_error_message
      // The `when` must cover every enum value, so JUST_RIGHT falls back to the generic error
      // message.
      InkLevel.JUST_RIGHT -> R.string.order_card_customization_error_message
    }
    val errorData = BizBankProgressScreen.ScreenData.Failed(
        title = ResourceString(R.string.order_card_customization_error_title),
        message = ResourceString(errorMessageId),
        primaryButtonText = CommonR.string.okay
    )
    return BizBankProgressScreen(
        errorData,
        { event: Event ->
          when (event) {
            // Back and okay both emit Unit, so the parent chooses what comes next in either case.
            Event.GoBack, Event.PrimaryAction ->
              context.actionSink.send(
                action {
                  setOutput(Unit)
                }
              )
            // `error` throws an IllegalStateException, so sending this event crashes instead of
            // being ignored.
            Event.SecondaryAction ->
              error("$event is not supported for this screen")
          }
        }
    ).asLegacyScreen()
  }
}
