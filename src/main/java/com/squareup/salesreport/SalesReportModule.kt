/*
 * Dagger module that pulls the basic, customize, detailed, export, initial-state and analytics
 * sales report modules into one graph. It binds RealSalesReportStatus as the SalesReportStatus
 * implementation and supplies the include-items preference that export code injects via
 * @IncludeItemsInReport.
 */
package com.squareup.salesreport

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.salesreport.analytics.SalesReportAnalyticsModule
import com.squareup.salesreport.basic.BasicSalesReportModule
import com.squareup.salesreport.customize.CustomizeSalesReportModule
import com.squareup.salesreport.detailed.DetailedSalesReportModule
import com.squareup.salesreport.export.ExportSalesReportModule
import com.squareup.salesreport.export.IncludeItemsInReport
import com.squareup.settings.DeviceSettings

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [
  BasicSalesReportModule::class,
  CustomizeSalesReportModule::class,
  DetailedSalesReportModule::class,
  ExportSalesReportModule::class,
  InitialSalesReportStateProviderModule::class,
  SalesReportAnalyticsModule::class
 ]
)
abstract class SalesReportModule {
  @Binds
  abstract fun bindSalesReportStatus(salesReportStatus: RealSalesReportStatus): SalesReportStatus

  /**
   * Providers in the companion can be called without a module instance, which the abstract module
   * cannot have.
   */
  companion object {
    @Provides
    @IncludeItemsInReport
    fun provideIncludeItemsInReportPreference(
      @DeviceSettings preferences: RxSharedPreferences
    ): Preference<Boolean> {
      // Boolean stored in device settings under this key, defaulting to true when unset. Renaming
      // the key drops any value already saved.
      return preferences.getBoolean("include-items-in-sales-report", true)
    }
  }
}
