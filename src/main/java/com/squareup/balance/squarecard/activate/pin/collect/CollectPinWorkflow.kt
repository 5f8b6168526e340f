/*
 * Renders the PIN entry screen for card activation from the given props and turns its events into
 * outputs for the parent. Each render sets up a keyed side effect that logs the screen view. The
 * toolbar title depends on whether the checking rebrand is active. Going back emits Back and
 * submitting emits SubmitPinData with the entered PIN, each after logging its click.
 */
package com.squareup.balance.squarecard.activate.pin.collect

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.common.SquareCardCreatePinScreen
import com.squareup.balance.squarecard.impl.R
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow

import javax.inject.Inject

class CollectPinWorkflow @Inject constructor(
  private val analytics: ActivateSquareCardAnalytics,
  private val checkingRebrand: CheckingRebrand
) : StatelessWorkflow<CollectPinProps, CollectingPinOutput, Screen<*, *>>() {

  override fun render(
    renderProps: CollectPinProps,
    context: RenderContext
  ): Screen<*, *> {
    // Log analytics when the screen is added to the screen stack.
    context.runningSideEffect("log_analytics") {
      // The side-effect key stays the same across renders, so this log runs once while the screen
      // stays rendered, not on every render.
      analytics.logPinEntryScreen()
    }

    return SquareCardCreatePinScreen(
      SquareCardCreatePinScreen.ScreenData(
        SquareCardCreatePinScreen.ScreenData.ActionBarConfig(
          if (checkingRebrand.isActive()) {
            // The title is chosen again on every render, so a change in the rebrand flag shows on
            // the next render.
            R.string.order_card_flow_toolbar_title_checking
          } else {
            R.string.order_card_flow_toolbar_title
          },
          renderProps.upIcon
        ),
        renderProps.primaryButtonText,
        renderProps.messageText
      ),
      context.eventHandler<SquareCardCreatePinScreen.Event> {
        when (it) {
          SquareCardCreatePinScreen.Event.GoBack -> {
            analytics.logPinEntryCancelClick()
            setOutput(CollectingPinOutput.Back)
          }
          is SquareCardCreatePinScreen.Event.SubmitPin -> {
            analytics.logPinEntryContinueClick()
            // The PIN string is passed on unchanged, with no validation at this step.
            setOutput(CollectingPinOutput.SubmitPinData(it.pin))
          }
        }
      }
    ).asLegacyScreen()
  }
}
