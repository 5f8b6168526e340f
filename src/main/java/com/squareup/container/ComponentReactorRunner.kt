/*
 * Runs a legacy workflow whose view builder and starter are made from a component found in the
 * Mortar scope the runner enters. Entering a scope first resolves the component of componentClass,
 * then builds viewBuilder from it, and only then runs the superclass's entry logic, so both are
 * assigned before that code runs.
 */
package com.squareup.container

import com.squareup.dagger.Components
import com.squareup.workflow.pos.PosViewBuilder
import flow.History
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import mortar.MortarScope

@Deprecated(
    "Use this only if you need to run a legacy workflow." +
        " Use ComponentWorkflowV2Runner for your v2 workflows."
)
open class ComponentReactorRunner<C : Any, E : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  private val componentClass: Class<C>,
  private val viewBuilderFactory: (C) -> PosViewBuilder,
  private val _starter: (C) -> PosWorkflowStarter<E, O>,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : AbstractPosReactorRunner<E, O>(serviceName, nextHistory, mainDispatcher) {

  private lateinit var component: C
  final override lateinit var viewBuilder: PosViewBuilder
    private set

  override fun onEnterScope(newScope: MortarScope) {
    component = Components.component(newScope, componentClass)
    viewBuilder = viewBuilderFactory(component)
    super.onEnterScope(newScope)
  }

  /**
   * Calls _starter again on every read; reading it before onEnterScope throws, since component is
   * lateinit.
   */
  override val starter get() = _starter(component)

  companion object {
    @JvmStatic fun <C : Any, I : Any, O : Any> get(
      scope: MortarScope,
      name: String
    ): ComponentReactorRunner<C, I, O> = scope.getService(name)
  }
}
