/*
 * Declares an abstract runner that passes every constructor argument unchanged to
 * BaseComponentWorkflow1Runner, with cancelAfterOneResult defaulting to false and mainDispatcher
 * to Dispatchers.Main.immediate. Its only addition is a static lookup of a registered runner by
 * service name in a MortarScope.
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

/**
 * Adds methods for finding an instance using [MortarScope.getService].
 *
 * Find the corresponding runner using [get].
 */
abstract class DynamicPropsComponentWorkflow1Runner<C, P, O>(
  serviceName: String,
  nextHistory: Observable<History>,
  componentClass: Class<C>,
  viewBuilderFactory: (C) -> PosViewBuilder,
  workflowFactory: (C) -> Workflow<P, O, Map<PosLayering, Screen<*, *>>>,
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : BaseComponentWorkflow1Runner<C, P, O>(
  serviceName,
  nextHistory,
  componentClass,
  viewBuilderFactory,
  workflowFactory,
  cancelAfterOneResult,
  mainDispatcher
) {
  companion object {
    /**
     * Java callers can call get on the class itself instead of through Companion.
     */
    @JvmStatic
    fun <C, P, O> get(scope: MortarScope, name: String): DynamicPropsComponentWorkflow1Runner<C, P, O> {
      // The type arguments are erased at runtime, so the caller must choose C, P and O matching
      // the registered runner.
      return scope.getService(name)
    }
  }
}
