/*
 * Renders the activation-complete screen for the given card and emits
 * SquareCardActivationCompleteOutput when the user confirms. It keeps no state of its own; the
 * card passes straight through into the rendering.
 */
package com.squareup.balance.squarecard.activate.complete

import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class SquareCardActivationCompleteWorkflow @Inject constructor(
  private val analytics: ActivateSquareCardAnalytics
) : StatelessWorkflow<ListCardsResponse.CardData, SquareCardActivationCompleteOutput, Screen<*, *>>() {

  override fun render(
    renderProps: ListCardsResponse.CardData,
    context: RenderContext
  ): Screen<*, *> {
    // The side effect is keyed, so the analytics event is logged once while this key stays in the
    // render, not on every re-render.
    context.runningSideEffect("log_analytics") {
      analytics.logActivationFinishedScreen()
    }

    return SquareCardActivationCompleteRendering(
        renderProps,
        context.eventHandler {
          setOutput(SquareCardActivationCompleteOutput)
        }
    ).asLegacyScreen()
  }
}
