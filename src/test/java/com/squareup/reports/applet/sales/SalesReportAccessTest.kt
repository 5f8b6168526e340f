/*
 * Checks that the feature flags alone decide which permissions guard the sales report. A stub
 * Features answers from a fixed list of switched-on flags, and a SalesReportAccess built over each
 * list is asked for its permission set; visibility is checked with every flag off.
 */
package com.squareup.reports.applet.sales

import com.squareup.permissions.Permission.DETAILED_SALES_REPORTS
import com.squareup.permissions.Permission.SUMMARIES_AND_REPORTS
import com.squareup.permissions.Permission.VIEW_SALES_REPORTS
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.settings.server.Features.Feature.USE_REPORTS_GRANULAR_PERMISSIONS
import com.squareup.settings.server.Features.Feature.USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SalesReportAccessTest {
  /**
   * Reports enabled exactly for the flags passed in, so FlagsOn() with no arguments models every
   * flag off; enabled() emits that same answer once.
   */
  private class FlagsOn(private vararg val on: Feature) : Features {
    override fun isEnabled(feature: Feature) = feature in on

    override fun enabled(feature: Feature): Observable<Boolean> = Observable.just(isEnabled(feature))
  }

  @Test fun featureFlagsChooseThePermissionsThatGuardTheSalesReport() {
    assertEquals(setOf(SUMMARIES_AND_REPORTS), SalesReportAccess(FlagsOn()).getPermissions())
    assertEquals(
        setOf(VIEW_SALES_REPORTS),
        SalesReportAccess(FlagsOn(USE_REPORTS_GRANULAR_PERMISSIONS)).getPermissions()
    )
    // The detailed-reports permission is added next to the granular one when both flags are on;
    // the detailed flag on its own is not exercised here.
    assertEquals(
        setOf(VIEW_SALES_REPORTS, DETAILED_SALES_REPORTS),
        SalesReportAccess(
            FlagsOn(USE_REPORTS_GRANULAR_PERMISSIONS, USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION)
        ).getPermissions()
    )
    assertTrue(SalesReportAccess(FlagsOn()).determineVisibility())
  }
}
