/*
 * Runs a workflow whose props are fixed to Unit, set once during construction, and whose rendering
 * is already a map from PosLayering to screens, so it is handed through unchanged as the layering.
 * The view builder defaults to BasePosViewBuilder and the dispatcher to
 * Dispatchers.Main.immediate.
 */
package com.squareup.container

import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import flow.History
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * [PosWorkflowRunner] with Unit props that renders a map of layered screens.
 */
abstract class WorkflowV2Runner<O>(
  serviceName: String,
  nextHistory: Observable<History>,
  viewBuilder: PosViewBuilder = BasePosViewBuilder(),
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : AbstractPosWorkflowRunner<Unit, O, Map<PosLayering, Screen<*, *>>>(
    serviceName, nextHistory, cancelAfterOneResult, mainDispatcher
) {
  init {
    // Runs in the base initializer, so setProps is called before any subclass initializer has run.
    @Suppress("LeakingThis")
    setProps(Unit)
  }

  /**
   * The cast targets the rendering's own declared type, so the same map is returned unchanged.
   */
  @Suppress("UNCHECKED_CAST")
  final override fun renderingToLayering(rendering: Map<PosLayering, Screen<*, *>>) =
    rendering as Map<PosLayering, Screen<*, *>>

  final override val viewBuilder: PosViewBuilder = viewBuilder
}
