/*
 * Fits BaseComponentWorkflow1Runner to workflows that take no input, passing every constructor
 * argument straight to the base and fixing the props to Unit.
 */
package com.squareup.container

import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import flow.History
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import mortar.MortarScope

abstract class ComponentWorkflow1Runner<C : Any, out O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  componentClass: Class<C>,
  viewBuilderFactory: (C) -> PosViewBuilder,
  workflowFactory: (C) -> Workflow<Unit, @UnsafeVariance O, Map<PosLayering, Screen<*, *>>>,
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : BaseComponentWorkflow1Runner<C, Unit, O>(
    serviceName,
    nextHistory,
    componentClass,
    viewBuilderFactory,
    workflowFactory,
    cancelAfterOneResult,
    mainDispatcher
) {

  /**
   * Props are set during construction, so whoever creates or fetches this runner never has to
   * supply input before it can run.
   */
  init {
    setProps(Unit)
  }

  companion object {
    /**
     * Fetches the runner registered under name in scope, typed as this class.
     */
    @JvmStatic fun <C : Any, O : Any> get(
      scope: MortarScope,
      name: String
    ): ComponentWorkflow1Runner<C, O> = scope.getService(name)
  }
}
