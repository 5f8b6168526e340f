/*
 * Runs the sales report workflow inside the POS container. When the runner enters a scope, each
 * screen update is pushed onto the container stack and workflow outputs are handled. Both
 * subscriptions last only as long as that scope. startWorkflow sets the props first and then makes
 * sure the workflow is running.
 */
package com.squareup.reports.applet.sales.v2

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.WorkflowTreeKey
import com.squareup.feetutorial.FeeTutorial
import com.squareup.mortar.subscribeWith
import com.squareup.salesreport.SalesReportOutput
import com.squareup.salesreport.SalesReportProps
import com.squareup.salesreport.SalesReportStatus
import com.squareup.salesreport.SalesReportViewBuilder
import com.squareup.salesreport.SalesReportWorkflow
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

class RealSalesReportWorkflowRunner @Inject constructor(
  viewFactory: SalesReportViewBuilder,
  override val workflow1: SalesReportWorkflow,
  private val container: PosContainer,
  private val feeTutorial: FeeTutorial,
  private val salesReportStatus: SalesReportStatus
) : DynamicPropsWorkflowV2Runner<SalesReportProps, SalesReportOutput>(
    SalesReportWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory
  ),
  SalesReportWorkflowRunner {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens()
      .subscribeWith(newScope, container::pushStack)
    // SHOW_FEE_TUTORIAL activates the fee tutorial. EXIT goes back past the workflow tree keys and
    // then reports Exited. Any other output is ignored.
    onResult().subscribeWith(newScope) {
      when (it) {
        SalesReportOutput.SHOW_FEE_TUTORIAL -> feeTutorial.activate()
        SalesReportOutput.EXIT -> {
          container.goBackPast(WorkflowTreeKey::class.java)
          salesReportStatus.report(SalesReportStatus.Status.Exited)
        }

        else -> Unit
      }
    }
  }

  override fun startWorkflow(salesReportProps: SalesReportProps) {
    // Props are set before ensureWorkflow, so a workflow started by that call sees them.
    setProps(salesReportProps)
    ensureWorkflow()
  }
}
