/*
 * Builds the permission set for the sales report section from feature flags, keeping the order in
 * which permissions are added.
 */
package com.squareup.reports.applet.sales

import com.squareup.applet.SectionAccess
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import java.util.LinkedHashSet

class SalesReportAccess(private val features: Features) : SectionAccess() {
  override fun getPermissions(): Set<Permission> {
    return LinkedHashSet<Permission>().apply {
      // Exactly one of the granular or aggregated reports permissions is added. The detailed sales
      // permission is added as well when its own flag is enabled.
      if (features.isEnabled(Features.Feature.USE_REPORTS_GRANULAR_PERMISSIONS)) {
        add(Permission.VIEW_SALES_REPORTS) // granular reports permission
      } else {
        add(Permission.SUMMARIES_AND_REPORTS) // aggregated reports permissions
      }
      if (features.isEnabled(Features.Feature.USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION)) {
        add(Permission.DETAILED_SALES_REPORTS)
      }
    }
  }
}
