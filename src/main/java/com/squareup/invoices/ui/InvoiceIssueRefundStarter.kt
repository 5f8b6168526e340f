/*
 * Starts the issue-refund flow for the bill the loader holds, but only once the employee passes
 * the ISSUE_REFUNDS permission check.
 */
package com.squareup.invoices.ui

import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.ui.activity.IssueRefundScopeRunner
import com.squareup.util.Preconditions

import flow.Flow

import javax.inject.Inject

open class InvoiceIssueRefundStarter @Inject constructor(
  private val flow: Flow,
  private val invoiceBillLoader: InvoiceBillLoader,
  private val features: Features,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer
) {

  fun showIssueRefundScreen() {
    // Fails fast when no bill history is loaded, before any permission prompt appears.
    Preconditions.nonNull(invoiceBillLoader.getBillHistory(), "bill")
    employeePermissionEnforcer.runWhenAccessGranted(
        Permission.ISSUE_REFUNDS,
        WhenAccessGranted()
    )
  }

  private inner class WhenAccessGranted : EmployeePermissionEnforcer.When() {
    override fun success() {
      // The bill is read again at grant time, and the token of the authorized employee from the
      // permission check is passed into the refund flow.
      IssueRefundScopeRunner.startIssueRefundFlow(
          invoiceBillLoader.getBillHistory(),
          authorizedEmployeeToken,
          InvoicesAppletScope.INSTANCE,
          flow,
          true
      )
    }
  }
}
