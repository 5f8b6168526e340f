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
 * A runner whose view builder and workflow are made from the component [C] of the mortar scope it
 * enters: the nearest component of [componentClass] in that scope or its parents. Both are made
 * when the runner enters its scope, so neither is read before.
 */
abstract class BaseComponentWorkflowV2Runner<C, P, out O>(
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
  private var builtViewBuilder: PosViewBuilder? = null
  private var builtWorkflow: Workflow<P, @UnsafeVariance O, Map<PosLayering, Screen<*, *>>>? = null

  final override val viewBuilder: PosViewBuilder
    get() = checkNotNull(builtViewBuilder) { "$serviceName has not entered its scope" }

  final override val workflow: Workflow<P, O, Map<PosLayering, Screen<*, *>>>
    get() = checkNotNull(builtWorkflow) { "$serviceName has not entered its scope" }

  /** The workflow already renders the screens by layer. */
  final override fun renderingToLayering(
    rendering: Map<PosLayering, Screen<*, *>>
  ): Map<PosLayering, Screen<*, *>> = rendering

  override fun onEnterScope(newScope: MortarScope) {
    val component = Components.component(newScope, componentClass)
    builtViewBuilder = viewBuilderFactory(component)
    builtWorkflow = workflowFactory(component)
    super.onEnterScope(newScope)
  }
}
