/*
 * Current drawer entry in the reports section list whose value text is the open label while cash
 * management is enabled with an open shift, and null otherwise.
 */
package com.squareup.reports.applet

import com.squareup.applet.AppletSectionsListEntry
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager
import com.squareup.reports.applet.drawer.CurrentDrawerSection
import com.squareup.util.Res

class CurrentDrawerEntry(
    section: CurrentDrawerSection, res: Res,
    private val cashDrawerShiftManager: CashDrawerShiftManager
) :
    AppletSectionsListEntry(section, R.string.reports_current_drawer, res) {
    override fun getValueText(): String? {
        if (cashDrawerShiftManager.cashManagementEnabledAndIsOpenShift) {
            return res.getString(R.string.current_drawer_open)
        }
        return null
    }
}
