package com.squareup.checkoutflow.workflowrunner

/** Whether [CancelAfterOneOutputCheckoutWorkflow] still renders its child. */
enum class CancelAfterOneOutputWorkflowState {
  /** The child runs and has emitted nothing yet. */
  Running,

  /** The child emitted its one output and is no longer rendered. */
  CancelledAfterOneOutput
}
