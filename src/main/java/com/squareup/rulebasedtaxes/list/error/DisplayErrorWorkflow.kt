/*
 * Renders the error screen with no props and no state of its own. Its retry and back callbacks
 * each emit the matching output to the parent workflow.
 */
package com.squareup.rulebasedtaxes.list.error

import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class DisplayErrorWorkflow @Inject constructor() : StatelessWorkflow<Unit, DisplayErrorOutput, DisplayErrorScreen>() {

  override fun render(
    props: Unit,
    context: RenderContext
  ) = DisplayErrorScreen(
      onRetry = context.eventHandler {
        setOutput(DisplayErrorOutput.RetryFromDisplayError)
      },
      onBack = context.eventHandler {
        setOutput(DisplayErrorOutput.BackFromDisplayError)
      }
  )
}
