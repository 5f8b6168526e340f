package com.squareup.cashmanagement

/**
 * Permissions a pinned employee's passcode grants for the cash drawer screens, kept until they
 * are revoked.
 */
interface CashManagementExtraPermissionsHolder {
  var hasViewAmountInCashDrawerPermission: Boolean

  fun revokeHasViewAmountInCashDrawerPermission()
}

/** Grants nothing: setting the permission leaves it off. */
class NoExtraCashManagementPermissionsHolder : CashManagementExtraPermissionsHolder {
  override var hasViewAmountInCashDrawerPermission: Boolean
    get() = false
    set(@Suppress("UNUSED_PARAMETER") value) {}

  override fun revokeHasViewAmountInCashDrawerPermission() {
  }
}
