/*
 * Produces the reports applet's section list in a fixed order: sales, current drawer, drawer
 * history, disputes, loyalty. Sales, drawer history and loyalty use a plain
 * AppletSectionsListEntry with a title string. The current drawer and disputes rows use dedicated
 * entry types, which also receive the cash drawer shift manager or the disputes handler.
 */
package com.squareup.reports.applet

import com.squareup.applet.AppletSectionsListEntry
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory
import com.squareup.disputes.HandlesDisputes
import com.squareup.reports.applet.disputes.DisputesSection
import com.squareup.reports.applet.drawer.CurrentDrawerSection
import com.squareup.reports.applet.drawer.DrawerHistorySection
import com.squareup.reports.applet.loyalty.LoyaltyReportSection
import com.squareup.reports.applet.sales.SalesReportSection
import com.squareup.util.Res
import java.util.ArrayList
import javax.inject.Inject

class RealReportsAppletSections @Inject constructor(
  private val currentDrawer: CurrentDrawerSection,
  private val drawerHistory: DrawerHistorySection,
  private val salesReportSection: SalesReportSection,
  private val loyaltyReportSection: LoyaltyReportSection,
  private val cashDrawerShiftManagerFactory: CashDrawerShiftManagerFactory,
  private val disputesSection: DisputesSection,
  private val handlesDisputes: HandlesDisputes,
  private val res: Res
) : ReportsAppletSections {
  /**
   * A new list and new entry objects are built on every call, with nothing cached between calls.
   */
  override fun orderedEntries(): List<AppletSectionsListEntry> {
    // The order of the add calls below is the order of the returned list.
    val orderedEntries: MutableList<AppletSectionsListEntry> = ArrayList()
    orderedEntries.add(
        AppletSectionsListEntry(
            salesReportSection, R.string.reports_sales,
            res
        )
    )
    // The shift manager is fetched from the factory each time the list is built.
    orderedEntries.add(
        CurrentDrawerEntry(
            currentDrawer, res,
            cashDrawerShiftManagerFactory.cashDrawerShiftManager
        )
    )
    orderedEntries.add(
        AppletSectionsListEntry(
            drawerHistory, R.string.reports_drawer_history,
            res
        )
    )
    orderedEntries.add(DisputesEntry(disputesSection, res, handlesDisputes))
    orderedEntries.add(
        AppletSectionsListEntry(
            loyaltyReportSection, R.string.reports_loyalty,
            res
        )
    )
    return orderedEntries
  }
}
