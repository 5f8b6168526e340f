/*
 * Bridges PrinterStationsWorkflow to the POS container. Entering a Mortar scope subscribes to the
 * runner's screens and result, and both subscriptions are disposed when that scope exits. Each
 * screen update is pushed onto the container stack. When the workflow ends, the container goes
 * back past every screen registered under the runner's NAME. One runner exists per activity scope.
 */
package com.squareup.cdx.printerstations

import com.squareup.container.WorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

/**
 * Runs [PrinterStationsWorkflow] under [PrinterStationsWorkflowRunner.NAME]: its screens go onto
 * the container, and when it ends the container goes back past them.
 */
@SingleIn(ActivityScope::class)
class RealPrinterStationsWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  override val workflow: PrinterStationsWorkflow,
  viewBuilder: PrinterStationsViewBuilder
) : WorkflowV2Runner<Unit>(
  PrinterStationsWorkflowRunner.NAME,
  container.nextHistory(),
  viewBuilder
), PrinterStationsWorkflowRunner {

  /**
   * BootstrapScreen.doRegister calls this when the printer stations section is entered.
   */
  override fun startWorkflow() {
    ensureWorkflow()
  }

  /**
   * super must run first so the runner is set up for the scope before the subscriptions below are
   * made. Each new scope gets its own pair of subscriptions.
   */
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens()
      .subscribe(container::pushStack)
      .disposeOnExit(newScope)
    // The result is Unit, so only its arrival matters. All of the workflow's screens are popped at
    // once, whichever one is showing.
    onResult()
      .subscribe { container.goBackPastWorkflow(PrinterStationsWorkflowRunner.NAME) }
      .disposeOnExit(newScope)
  }
}
