/*
 * Renders the stored-balance info step of card activation as a legacy screen. Showing it logs a
 * screen view, and back or continue log a click and emit the matching output. Learn more only logs
 * and emits nothing. The CardData input is accepted but not read.
 */
package com.squareup.balance.squarecard.activate.storedbalanceinfo

import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.activate.storedbalanceinfo.SquareCardStoredBalanceInfoOutput.Back
import com.squareup.balance.squarecard.activate.storedbalanceinfo.SquareCardStoredBalanceInfoOutput.Continue
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class SquareCardStoredBalanceInfoWorkflow @Inject constructor(
  private val analytics: ActivateSquareCardAnalytics,
) :
  StatelessWorkflow<CardData, SquareCardStoredBalanceInfoOutput, Screen<*, *>>() {

  override fun render(
    renderState: CardData,
    context: RenderContext
  ): Screen<*, *> {
    // The fixed key makes the screen-view event run once while this workflow keeps rendering, not
    // once per render.
    context.runningSideEffect("log_analytics") {
      analytics.logDepositsOnDemandScreen()
    }

    val onGoBack = context.eventHandler {
      analytics.logDepositsOnDemandCancelClick()
      setOutput(Back)
    }

    // The analytics event is logged before the output is set, so the click is recorded before the
    // parent handles Continue.
    val onContinue = context.eventHandler {
      analytics.logDepositsOnDemandContinueClick()
      setOutput(Continue)
    }

    return SquareCardStoredBalanceInfoRendering(
      onContinue = onContinue,
      onGoBack = onGoBack,
      onLearnMore = { analytics.logDepositsOnDemandLearnMoreClick() }
    ).asLegacyScreen()
  }
}
