package com.squareup.cashmanagement

/** The cash management permissions an employee was granted beyond the usual ones. */
interface CashManagementExtraPermissionsHolder {
  /** Whether the expected amount in the drawer may be shown. */
  val hasViewAmountInCashDrawerPermission: Boolean
}

/** No extra permissions. */
class NoExtraCashManagementPermissionsHolder : CashManagementExtraPermissionsHolder {
  override val hasViewAmountInCashDrawerPermission: Boolean = false
}
