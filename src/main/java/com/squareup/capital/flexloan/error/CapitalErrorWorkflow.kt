/*
 * Turns FailureData props into a CapitalErrorScreen with the same title and description. It keeps
 * no state, and the screen's onBack emits Unit as this workflow's output.
 */
package com.squareup.capital.flexloan.error

import com.squareup.capital.flexloan.FailureData
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class CapitalErrorWorkflow @Inject constructor() :
  StatelessWorkflow<FailureData, Unit, CapitalErrorScreen>() {

  override fun render(renderProps: FailureData, context: RenderContext) =
      CapitalErrorScreen(
          title = renderProps.title,
          description = renderProps.description,
          onBack = context.eventHandler { setOutput(Unit) }
      )
}
