// Stand-in for the workflow library (com.squareup.workflow1): WorkflowInterceptor, told of each
// workflow session that the runtime starts.
package com.squareup.workflow1

import kotlinx.coroutines.CoroutineScope

/** Passed to the runtime to watch the workflows it runs. */
interface WorkflowInterceptor {

  /** Called when a workflow starts running; [workflowScope] ends when it stops. */
  fun onSessionStarted(workflowScope: CoroutineScope, session: WorkflowSession) = Unit

  /** One running workflow: which workflow, under which key, below which parent. */
  interface WorkflowSession {
    val identifier: WorkflowIdentifier
    val renderKey: String
    val sessionId: Long
    val parent: WorkflowSession?
  }
}
