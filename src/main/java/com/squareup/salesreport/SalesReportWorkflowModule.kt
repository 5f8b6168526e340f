/*
 * Dagger bindings, contributed to ReportsAppletScope, that map each sales report interface here to
 * its Real implementation for injection.
 */
package com.squareup.salesreport

import com.squareup.anvil.IncompatibleWithAnvil
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.reports.applet.ReportsAppletScope

import dagger.Binds
import dagger.Module

/**
 * Bindings for the Sales Report workflow.
 */
@Module
@ContributesTo(ReportsAppletScope::class)
@IncompatibleWithAnvil(reason = IncompatibleWithAnvil.Reason.SHARED_MODULE)
abstract class SalesReportWorkflowModule {
  /**
   * Injecting SalesReportViewBuilder supplies RealSalesReportViewBuilder.
   */
  @Binds abstract fun bindSalesReportViewFactory(
    viewFactory: RealSalesReportViewBuilder
  ): SalesReportViewBuilder

  /**
   * Injecting SalesReportWorkflow supplies RealSalesReportWorkflow.
   */
  @Binds abstract fun bindSalesReportWorkflow(
    workflow: RealSalesReportWorkflow
  ): SalesReportWorkflow
}
