/*
 * When invoked, sends an action with an empty update block, so the sink gets an action that
 * changes neither state nor output.
 */
package com.squareup.invoices.branding.logo

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class NoOpActionSender(
  private val sink: Sink<WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>>,
  private val workflow: LogoSelectionWorkflow
) : Function0<kotlin.Unit> {
  override fun invoke() {
    sink.send(
        workflow.action {
        })
  }
}
