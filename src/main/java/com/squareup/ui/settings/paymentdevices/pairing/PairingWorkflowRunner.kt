/*
 * Drives the pairing starter workflow inside a Mortar scope, starting from the container's next
 * history. While the scope lives, each screen update is pushed onto the container stack, and any
 * result pops back past this runner's entries. Both subscriptions end when the scope exits.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import com.squareup.cdx.blepairing.PairingStarterOutput
import com.squareup.cdx.blepairing.PairingStarterWorkflow
import com.squareup.cdx.blepairing.PairingViewBuilder
import com.squareup.container.WorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import dagger.Subcomponent
import javax.inject.Inject
import mortar.MortarScope

class PairingWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  override val workflow: PairingStarterWorkflow,
  pairingViewFactory: PairingViewBuilder
) : WorkflowV2Runner<PairingStarterOutput>(
    NAME,
    container.nextHistory(),
    pairingViewFactory
) {
  @Subcomponent
  interface ParentComponent {
    fun pairingWorkflowRunner(): PairingWorkflowRunner
  }

  /**
   * Returns the same instance as workflow, so both properties see one workflow.
   */
  override val workflow1: PairingStarterWorkflow get() = workflow

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribe {
      container.pushStack(it)
    }.disposeOnExit(newScope)

    onResult().subscribe {
      // The result value is ignored, so any output ends the flow.
      container.goBackPastWorkflow(NAME)
    }.disposeOnExit(newScope)
  }

  fun start() {
    startOrRestart()
  }
  companion object {
    val NAME = PairingWorkflowRunner::class.java.name
    fun get(scope: MortarScope): PairingWorkflowRunner = scope.getWorkflowRunner(NAME)
  }
}
