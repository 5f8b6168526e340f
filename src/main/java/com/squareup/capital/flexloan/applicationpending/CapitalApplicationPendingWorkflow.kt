/*
 * A stateless workflow with no props. Its screen's onBack handler emits Unit as output to the
 * parent workflow each time it fires.
 */
package com.squareup.capital.flexloan.applicationpending

import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class CapitalApplicationPendingWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, Unit, CapitalApplicationPendingScreen>() {
  override fun render(renderProps: Unit, context: RenderContext) =
    CapitalApplicationPendingScreen(
      onBack = context.eventHandler { setOutput(Unit) }
    )
}
