// Stand-in for the workflow UI library (com.squareup.workflow1.ui): renderWorkflowIn for Android,
// which keeps the workflow's snapshot in a SavedStateHandle.
package com.squareup.workflow1.ui

import androidx.lifecycle.SavedStateHandle
import com.squareup.workflow1.TreeSnapshot
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import com.squareup.workflow1.renderWorkflowIn as renderWorkflowInRuntime

/**
 * Runs this workflow in [scope] (see [com.squareup.workflow1.renderWorkflowIn]), restoring it from
 * the snapshot kept in [savedStateHandle] and keeping the latest snapshot there. Returns its
 * renderings.
 */
fun <OutputT, RenderingT> Workflow<Unit, OutputT, RenderingT>.renderWorkflowIn(
  scope: CoroutineScope,
  savedStateHandle: SavedStateHandle? = null,
  interceptors: List<WorkflowInterceptor> = emptyList(),
  onOutput: suspend (OutputT) -> Unit = {}
): StateFlow<RenderingT> {
  val restored = savedStateHandle?.get<ByteArray>(SNAPSHOT_KEY)
    ?.let { TreeSnapshot.parse(it.toByteString()) }
  val renderingsAndSnapshots = renderWorkflowInRuntime(
    workflow = this,
    scope = scope,
    props = MutableStateFlow(Unit),
    initialSnapshot = restored,
    interceptors = interceptors,
    onOutput = onOutput
  )
  val renderings = MutableStateFlow(renderingsAndSnapshots.value.rendering)
  savedStateHandle?.set(SNAPSHOT_KEY, renderingsAndSnapshots.value.snapshot.toByteString().toByteArray())
  scope.launch {
    renderingsAndSnapshots.collect { (rendering, snapshot) ->
      renderings.value = rendering
      savedStateHandle?.set(SNAPSHOT_KEY, snapshot.toByteString().toByteArray())
    }
  }
  return renderings.asStateFlow()
}

private const val SNAPSHOT_KEY = "com.squareup.workflow1.ui.renderWorkflowIn-snapshot"
