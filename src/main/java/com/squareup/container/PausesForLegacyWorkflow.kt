package com.squareup.container

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import flow.History
import io.reactivex.Observable

/**
 * Runs [workflow] (whose renderings are its screens by layer) for the runner named [name], and
 * pauses it while a legacy screen (one that is neither a [WorkflowTreeKey] of this runner nor a
 * key that [handlesBootstrapScreen] picks out)
 * is on top of the container's history: the child keeps running and its outputs pass through,
 * but its renderings are held at the last one made before the pause, so that the runner doesn't
 * push its screens over the legacy one. Renderings flow again once the runner's screens are back
 * on top.
 */
class PausesForLegacyWorkflow<PropsT, OutputT, LayerT>(
  initialHistory: Observable<History>,
  private val name: String,
  private val handlesBootstrapScreen: (Any) -> Boolean,
  private val workflow: Workflow<PropsT, OutputT, Map<LayerT, Screen<*, *>>>
) : StatefulWorkflow<PropsT, Boolean, OutputT, Map<LayerT, Screen<*, *>>>() {

  private val pausedChanges = initialHistory
      .map { isPausedBy(it.top()) }
      .distinctUntilChanged()
      .asWorker()

  /** The last rendering made while not paused; what a paused workflow shows. */
  private var lastLiveRendering: Map<LayerT, Screen<*, *>>? = null

  private fun isPausedBy(top: Any): Boolean =
    !(top is WorkflowTreeKey && top.runnerServiceName == name) && !handlesBootstrapScreen(top)

  override fun initialState(
    props: PropsT,
    snapshot: Snapshot?
  ): Boolean = false

  override fun render(
    renderProps: PropsT,
    renderState: Boolean,
    context: RenderContext
  ): Map<LayerT, Screen<*, *>> {
    context.runningWorker(pausedChanges) { paused -> action("paused=$paused") { state = paused } }
    val rendering = context.renderChild(workflow, renderProps) { output ->
      action("output") { setOutput(output) }
    }
    val held = lastLiveRendering
    if (renderState && held != null) return held
    lastLiveRendering = rendering
    return rendering
  }

  override fun snapshotState(state: Boolean): Snapshot? = null

  override fun toString(): String = "PausesForLegacyWorkflow($name, $workflow)"
}
