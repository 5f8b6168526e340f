package com.squareup.jail.workflow

import com.squareup.jail.JailWorkflowResult
import com.squareup.ui.main.PosContainer
import javax.inject.Inject

/**
 * Dumb class responsible for handling [JailWorkflowResult]s returned by the JailWorkflow.
 *
 * This should only be called from one place. Read: [JailWorkflowRunner]
 */
class JailWorkflowResultRunner @Inject constructor(
  private val container: PosContainer
) {
  /**
   * When we get the [JailWorkflowResult.Complete] result, reset the container history.
   */
  fun onResult(result: JailWorkflowResult) {
    // Complete is the only case handled here; any other JailWorkflowResult would need its own
    // branch.
    when (result) {
      JailWorkflowResult.Complete -> container.resetHistory()
    }
  }
}
