/*
 * Stateless workflow that renders the no-offer screen, where a back event from the screen emits a
 * Unit output to the parent workflow.
 */
package com.squareup.capital.flexloan.nooffer

import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class CapitalNoOfferWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, Unit, CapitalNoOfferScreen>() {
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): CapitalNoOfferScreen {
    return CapitalNoOfferScreen(
        onBack = context.eventHandler {
          setOutput(Unit)
        }
    )
  }
}
