/*
 * Binds the Reports applet's abstract types to their Real implementations for the main activity,
 * and includes ReportsAppletModule. The client action translator is added into a set of
 * ClientActionTranslator, so it sits alongside any other translators rather than replacing them.
 */
package com.squareup.reports.applet

import com.squareup.api.salesreport.SalesReportDetailLevelHolder
import com.squareup.clientactiontranslation.ClientActionTranslator
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module(includes = [ReportsAppletModule::class])
abstract class ReportsAppletMainActivityModule {

  @Binds abstract fun provideReportsAppletEntryPoint(
    realReportsAppletEntryPoint: RealReportsAppletEntryPoint
  ): ReportsAppletEntryPoint

  @Binds abstract fun provideReportsAppletSections(
    realReportsAppletSections: RealReportsAppletSections
  ): ReportsAppletSections

  @Binds abstract fun provideReportsHeader(realReportsAppletHeader: RealReportsAppletHeader):
      ReportsAppletHeader

  @Binds @IntoSet
  abstract fun bindReportsAppletClientActionTranslator(
    reportsAppletClientActionTranslator: ReportsAppletClientActionTranslator
  ): ClientActionTranslator

  /**
   * This is the holder whose pinned-employee permission ReportsAppletScopeRunner revokes on scope
   * exit.
   */
  @Binds abstract fun bindSalesReportExtraPermissionsHolder(
    salesReportExtraPermissionHolder: RealSalesReportDetailLevelHolder
  ): SalesReportDetailLevelHolder
}
