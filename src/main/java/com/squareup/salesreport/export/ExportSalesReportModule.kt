/*
 * Dagger module that supplies RealExportReportWorkflow wherever ExportReportWorkflow is injected.
 */
package com.squareup.salesreport.export

import dagger.Binds
import dagger.Module

@Module
abstract class ExportSalesReportModule {
  @Binds
  abstract fun bindExportReportWorkflow(realExportReportWorkflow: RealExportReportWorkflow): ExportReportWorkflow
}
