/*
 * Dagger module that supplies RealCustomizeReportWorkflow wherever CustomizeReportWorkflow is
 * injected.
 */
package com.squareup.salesreport.customize

import dagger.Binds
import dagger.Module

@Module
abstract class CustomizeSalesReportModule {
  @Binds
  abstract fun bindCustomizeReportWorkflow(
    workflow: RealCustomizeReportWorkflow
  ): CustomizeReportWorkflow
}
