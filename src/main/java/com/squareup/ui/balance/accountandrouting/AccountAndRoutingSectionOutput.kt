package com.squareup.ui.balance.accountandrouting

sealed class AccountAndRoutingSectionOutput {
  /**
   * Show two factor modal to perform 2FA on the account
   */
  object ShowTwoFactorModal : AccountAndRoutingSectionOutput()

  /**
   * Reports that the data refresh after two-factor has been handled.
   */
  object HandledTwoFactorDataRefresh : AccountAndRoutingSectionOutput()
}
