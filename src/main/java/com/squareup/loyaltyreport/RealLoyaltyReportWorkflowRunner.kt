/*
 * Runs the loyalty report workflow inside the POS container: startWorkflow sets props, logs a view
 * event and ensures the workflow is running. On scope entry, rendered screens are fed to the
 * container stack and results are turned into back navigation.
 */
package com.squareup.loyaltyreport

import com.squareup.analytics.Analytics
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.WorkflowTreeKey
import com.squareup.loyaltyreport.analytics.LoyaltyReportViewEvent
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

/**
 * Registered under LoyaltyReportWorkflowRunner.NAME, starting from the container's next history.
 */
class RealLoyaltyReportWorkflowRunner @Inject constructor(
  viewFactory: LoyaltyReportViewBuilder,
  override val workflow1: LoyaltyReportWorkflow,
  private val container: PosContainer,
  private val analytics: Analytics
) : LoyaltyReportWorkflowRunner,
    DynamicPropsWorkflowV2Runner<Unit, Unit>(
    LoyaltyReportWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory
) {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens()
        .subscribeWith(newScope, container::pushStack)

    // The result value is ignored; any result navigates back past WorkflowTreeKey.
    onResult()
        .subscribeWith(newScope) { container.goBackPast(WorkflowTreeKey::class.java) }
  }

  override fun startWorkflow(loyaltyReportProps: Unit) {
    setProps(loyaltyReportProps)
    // Logged unconditionally on every call, even if the workflow is already running.
    analytics.logEvent(LoyaltyReportViewEvent)
    ensureWorkflow()
  }
}
