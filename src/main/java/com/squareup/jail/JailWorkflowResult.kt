package com.squareup.jail

/** The outputs of [JailWorkflow]. */
sealed class JailWorkflowResult {
  /** The sync finished and the app may leave jail. */
  object Complete : JailWorkflowResult()
}
