/*
 * Starts the issue refund flow for a bill, but only after the employee has been granted
 * ISSUE_REFUNDS. When access is granted, it passes the bill, the authorizing employee's token, the
 * order hub applet scope, the restock flag and any selected items to IssueRefundScopeRunner. When
 * access is denied, it cancels the shared refund flow state instead.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.billhistory.model.BillHistory
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.ui.activity.IssueRefundScopeRunner
import com.squareup.ui.orderhub.OrderHubAppletScope
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.ui.orderhub.order.itemselection.asLineItemQuantitiesByUid
import flow.Flow
import javax.inject.Inject

class OrderHubRefundFlowStarter @Inject constructor(
  private val flow: Flow,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val orderHubRefundFlowState: OrderHubRefundFlowState
) {
  /**
   * With selectedLineItems left null, no item quantities are passed to the refund flow; otherwise
   * they are converted to quantities keyed by uid.
   */
  internal fun initiateRefundFlow(
    bill: BillHistory,
    selectedLineItems: Map<String, LineItemWithRowIdentifiers>? = null,
    skipRestock: Boolean
  ) {
    employeePermissionEnforcer.runWhenAccessGranted(
      Permission.ISSUE_REFUNDS,
      object : EmployeePermissionEnforcer.When() {
        override fun success() {
          // authorizedEmployeeToken comes from the When callback and identifies the employee who
          // passed the permission check.
          IssueRefundScopeRunner.startIssueRefundFlow(
            bill,
            authorizedEmployeeToken,
            OrderHubAppletScope,
            flow,
            false,
            skipRestock,
            selectedLineItems?.asLineItemQuantitiesByUid()
          )
        }

        override fun failure() {
          // Denial cancels the refund flow state, so anything watching it sees the refund end.
          orderHubRefundFlowState.cancelRefundFlow()
        }
      }
    )
  }
}
