/*
 * Tells Dagger, through an Anvil contribution to the reports applet scope, which real classes
 * fulfil the loyalty report runner, view builder and workflow interfaces.
 */
package com.squareup.loyaltyreport

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.reports.applet.ReportsAppletScope
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(ReportsAppletScope::class)
internal abstract class LoyaltyReportModule {
  @Binds
  abstract fun bindLoyaltyReportWorkflowRunner(
    workflowRunner: RealLoyaltyReportWorkflowRunner
  ): LoyaltyReportWorkflowRunner

  @Binds
  abstract fun bindLoyaltyReportViewFactory(
    viewFactory: RealLoyaltyReportViewBuilder
  ): LoyaltyReportViewBuilder

  @Binds
  abstract fun bindLoyaltyReportWorkflow(
    feature: RealLoyaltyReportWorkflow
  ): LoyaltyReportWorkflow
}
