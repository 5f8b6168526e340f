/*
 * Implements the disputes runner on top of a dynamic-props workflow runner. startNewWorkflow sets
 * the token as props. While the scope is alive, emitted screens are pushed onto PosContainer, and
 * any output ends the flow.
 */
package com.squareup.reports.applet.disputes

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.disputes.DisputesOutput
import com.squareup.disputes.DisputesProps
import com.squareup.disputes.DisputesWorkflow
import com.squareup.disputes.DisputesWorkflowViewBuilder
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import mortar.MortarScope

internal class RealDisputesWorkflowRunner(
  workflowViewFactory: DisputesWorkflowViewBuilder,
  private val container: PosContainer,
  override val workflow1: DisputesWorkflow
) : DynamicPropsWorkflowV2Runner<DisputesProps, DisputesOutput>(
    serviceName = DisputesWorkflowRunner.NAME,
    nextHistory = container.nextHistory(),
    viewBuilder = workflowViewFactory
), DisputesWorkflowRunner {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Both subscriptions are disposed when the scope exits, so a scope that is rebuilt does not
    // push onto a stale container twice.
    onUpdateScreens().subscribe { screens ->
      container.pushStack(screens)
    }.disposeOnExit(newScope)

    onResult().subscribe { results ->
      container.goBackPastWorkflow(DisputesWorkflowRunner.NAME)
    }.disposeOnExit(newScope)
  }

  override fun startNewWorkflow(paymentToken: String?) {
    // Props are set before ensureWorkflow so the token is already in place when the workflow is
    // ensured.
    setProps(DisputesProps(paymentToken))
    ensureWorkflow()
  }
}
