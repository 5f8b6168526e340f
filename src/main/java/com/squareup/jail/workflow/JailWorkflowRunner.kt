/*
 * Hosts the jail workflow inside a Mortar scope. Scope builds that scope and registers the
 * runner's services in it. BootstrapScreen's registration looks the runner up by NAME and starts
 * the workflow, and onEnterScope connects its outputs. Rendered screens go onto the container's
 * stack, and results go to the result runner.
 */
package com.squareup.jail.workflow

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.WorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.jail.InJailMainActivityScope
import com.squareup.jail.JailWorkflow
import com.squareup.jail.JailWorkflowResult
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import mortar.MortarScope

/**
 * Runs the [JailWorkflow], pushing its screens onto the [PosContainer] and handing its
 * results to [JailWorkflowResultRunner].
 */
class JailWorkflowRunner @Inject constructor(
  workflow1: JailWorkflow,
  private val container: PosContainer,
  private val jailWorkflowResultRunner: JailWorkflowResultRunner,
  viewFactory: RealJailViewBuilder
) : WorkflowV2Runner<JailWorkflowResult>(
  serviceName = NAME,
  nextHistory = container.nextHistory(),
  viewBuilder = viewFactory
) {

  override val workflow1 = workflow1

  @Parcelize
  object Scope : InJailMainActivityScope() {
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      return super.buildScope(parentScope).also {
        // The runner comes from the parent scope's ParentComponent, and its services are
        // registered into the builder so that get can find it under NAME.
        Components.component(parentScope, ParentComponent::class.java)
            .jailWorkflowRunner()
            .registerServices(it)
      }
    }
  }

  interface ParentComponent {
    fun jailWorkflowRunner(): JailWorkflowRunner
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Screen updates are pushed onto the container and each workflow result is handed to
    // JailWorkflowResultRunner, both subscribed with newScope.
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope, jailWorkflowResultRunner::onResult)
  }

  private fun startWorkflow() {
    ensureWorkflow()
  }

  companion object {
    val NAME: String = JailWorkflowRunner::class.java.name

    internal fun get(scope: MortarScope): JailWorkflowRunner =
      scope.getWorkflowRunner(NAME)
  }

  object BootstrapScreen : BackStackedBootstrapTreeKey() {
    override fun getParentKey()
      = Scope

    override fun doRegister(scope: MortarScope) = JailWorkflowRunner.get(scope).startWorkflow()
  }
}
