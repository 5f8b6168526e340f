package com.squareup.container

import com.squareup.dagger.Components
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import flow.History
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import mortar.MortarScope

/**
 * A workflow runner whose view builder and workflow come from a component of the scope it enters:
 * the component of [componentClass] is looked up there, and [viewBuilderFactory] and
 * [workflowFactory] make the builder and the workflow from it. Neither can be used before the
 * runner has entered its scope.
 */
abstract class BaseComponentWorkflow1Runner<C, P, out O>(
  serviceName: String,
  nextHistory: Observable<History>,
  private val componentClass: Class<C>,
  private val viewBuilderFactory: (C) -> PosViewBuilder,
  private val workflowFactory: (C) -> Workflow<P, @UnsafeVariance O, Map<PosLayering, Screen<*, *>>>,
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : AbstractPosWorkflowRunner<P, @UnsafeVariance O, Map<PosLayering, Screen<*, *>>>(
  serviceName,
  nextHistory,
  cancelAfterOneResult,
  mainDispatcher
) {
  private var component: C? = null
  private var builtViewBuilder: PosViewBuilder? = null
  private var builtWorkflow: Workflow<P, @UnsafeVariance O, Map<PosLayering, Screen<*, *>>>? = null

  final override val viewBuilder: PosViewBuilder
    get() = builtViewBuilder ?: viewBuilderFactory(requireComponent()).also { builtViewBuilder = it }

  final override val workflow1: Workflow<P, @UnsafeVariance O, Map<PosLayering, Screen<*, *>>>
    get() = builtWorkflow ?: workflowFactory(requireComponent()).also { builtWorkflow = it }

  /** The workflow already renders the layer map, so it passes through unchanged. */
  final override fun renderingToLayering(
    rendering: Map<PosLayering, Screen<*, *>>
  ): Map<PosLayering, Screen<*, *>> = rendering

  override fun onEnterScope(newScope: MortarScope) {
    component = Components.component(newScope, componentClass)
    super.onEnterScope(newScope)
  }

  private fun requireComponent(): C =
    component ?: throw IllegalStateException("$serviceName has not entered its scope yet")
}
