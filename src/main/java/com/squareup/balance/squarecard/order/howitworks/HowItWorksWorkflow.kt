/*
 * Shows a stateless card-ordering step: it logs an analytics event while rendered and returns a
 * screen whose two handlers emit a back output or a continue output to the parent.
 */
package com.squareup.balance.squarecard.order.howitworks

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.order.OrderSquareCardAnalytics
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class HowItWorksWorkflow @Inject constructor(
  private val analytics: OrderSquareCardAnalytics,
  private val checkingRebrand: CheckingRebrand,
) : StatelessWorkflow<Unit, HowItWorksOutput, Screen<*, *>>() {
  override fun render(
    renderProps: Unit,
    context: RenderContext,
  ): Screen<*, *> {
    // Keyed side effects persist across re-renders, so the event is logged once each time this
    // step appears, not on every render.
    context.runningSideEffect("log_analytics") {
      analytics.logHowItWorksScreen()
    }

    // The rebrand flag is read again on each render.
    return HowItWorksScreen(
      checkingRebrand.isActive(),
      context.eventHandler {
        setOutput(HowItWorksOutput.BackFromHowItWorks)
      },
      context.eventHandler {
        setOutput(HowItWorksOutput.ContinueFromHowItWorks)
      }
    ).asLegacyScreen()
  }
}
