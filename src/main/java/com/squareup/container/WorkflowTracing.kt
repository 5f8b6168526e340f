@file:JvmName("WorkflowTracers")

package com.squareup.container

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.WORKFLOW_TRACING
import com.squareup.workflow1.WorkflowInterceptor
import javax.inject.Inject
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

/**
 * Whether the workflows of the app are traced (the workflow tracing feature), and the tracer of a
 * root workflow when they are.
 */
@SingleIn(AppScope::class)
class WorkflowTracing @Inject constructor(private val features: Features) {
  val isEnabled: Boolean
    get() = features.isEnabled(WORKFLOW_TRACING)

  /** The tracer of the root workflow [workflowName] run in [scope], or null if tracing is off. */
  fun tracerOrNull(scope: MortarScope, workflowName: String): WorkflowInterceptor? =
    if (isEnabled) getWorkflowTracer(scope, workflowName) else null
}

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
