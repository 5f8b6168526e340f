/*
 * Keeps one mutable permission flag for viewing the cash drawer amount, starting false; revoking
 * it resets it to false.
 */
package com.squareup.reports.applet.drawer

import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder
import javax.inject.Inject

class ReportsCashManagementPermissionsHolder @Inject constructor() :
    CashManagementExtraPermissionsHolder {
  override var hasViewAmountInCashDrawerPermission = false

  override fun revokeHasViewAmountInCashDrawerPermission() {
    hasViewAmountInCashDrawerPermission = false
  }
}
