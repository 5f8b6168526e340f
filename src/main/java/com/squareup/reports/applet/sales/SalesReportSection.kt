/*
 * Activity-scoped sales report section, with access guarded by SalesReportAccess.
 */
package com.squareup.reports.applet.sales

import com.squareup.api.salesreport.SalesReportDetailLevelHolder
import com.squareup.applet.AppletSection
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.reports.applet.sales.v2.SalesReportBootstrapScreen
import com.squareup.settings.server.Features
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class SalesReportSection @Inject constructor(
  features: Features,
  private val salesReportDetailLevelHolder: SalesReportDetailLevelHolder
) : AppletSection(SalesReportAccess(features)) {
  /**
   * Each call builds a new bootstrap screen with the holder's current detail level. The level is
   * therefore read when the section opens, not when the section is injected.
   */
  override fun getInitialScreen(): ContainerTreeKey =
    SalesReportBootstrapScreen(salesReportDetailLevelHolder.getDetailLevel())
}
