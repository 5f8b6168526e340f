@file:JvmName("WorkflowTracing")

package com.squareup.container

import com.squareup.workflow1.WorkflowInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import mortar.MortarScope
import timber.log.Timber

/**
 * Traces the workflow sessions of the root workflow [workflowName] run in [scope]: each session's
 * start and end, with the path of its parents, in the log.
 */
fun getWorkflowTracer(
  scope: MortarScope,
  workflowName: String
): WorkflowInterceptor = SessionTracer("${scope.name}/$workflowName")

/** As [getWorkflowTracer], in this scope. */
@JvmName("getWorkflowTracerIn")
fun MortarScope.getWorkflowTracer(workflowName: String): WorkflowInterceptor =
  getWorkflowTracer(this, workflowName)

/** Logs each workflow session that starts under the root workflow [workflowName]. */
class ActionLogger(private val workflowName: String) : WorkflowInterceptor {
  override fun onSessionStarted(
    workflowScope: CoroutineScope,
    session: WorkflowInterceptor.WorkflowSession
  ) {
    Timber.tag("ActionLogger").d("%s: started %s", workflowName, session.toLoggingName())
  }
}

private class SessionTracer(private val tracePath: String) : WorkflowInterceptor {
  override fun onSessionStarted(
    workflowScope: CoroutineScope,
    session: WorkflowInterceptor.WorkflowSession
  ) {
    val name = listOf(session.toLoggingName(), session.logParents())
        .filter { it.isNotEmpty() }
        .joinToString(" < ")
    Timber.tag("WorkflowTracer").v("%s: session %d begins: %s", tracePath, session.sessionId, name)
    workflowScope.coroutineContext[Job]?.invokeOnCompletion {
      Timber.tag("WorkflowTracer").v("%s: session %d ends: %s", tracePath, session.sessionId, name)
    }
  }
}
