/*
 * Runs a workflow whose rendering is already a layering map, using one view builder fixed at
 * construction, BasePosViewBuilder by default. When installWorkflow is set, entering a scope also
 * starts the workflow if props are present.
 */
package com.squareup.container

import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import flow.History
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import mortar.MortarScope

abstract class DynamicPropsWorkflowV2Runner<P, O>(
  serviceName: String,
  nextHistory: Observable<History>,
  viewBuilder: PosViewBuilder = BasePosViewBuilder(),
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
  /** Whether entering the runner's scope starts the workflow, when its props are set by then. */
  private val installWorkflow: Boolean = false
) : AbstractPosWorkflowRunner<P, O, Map<PosLayering, Screen<*, *>>>(
  serviceName,
  nextHistory,
  cancelAfterOneResult,
  mainDispatcher
) {
  /**
   * Final, so the builder given to the constructor is the one always used.
   */
  final override val viewBuilder: PosViewBuilder = viewBuilder

  override fun onEnterScope(newScope: MortarScope) {
    // Called before the check, so the superclass finishes entering newScope before any workflow
    // start.
    super.onEnterScope(newScope)
    // With installWorkflow false, or props not yet set, nothing starts here.
    if (installWorkflow && hasProps) ensureWorkflow()
  }

  /**
   * The rendering type already equals the layering type, so it is returned unchanged.
   */
  final override fun renderingToLayering(
    rendering: Map<PosLayering, Screen<*, *>>
  ): Map<PosLayering, Screen<*, *>> = rendering
}
