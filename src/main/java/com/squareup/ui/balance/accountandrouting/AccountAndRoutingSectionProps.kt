package com.squareup.ui.balance.accountandrouting

/**
 * Tells the section whether it is being re-entered after two-factor success.
 */
sealed class AccountAndRoutingSectionProps {
  /*
   * Returning to this section from 2FA success case
   */
  object From2FASuccess : AccountAndRoutingSectionProps()

  /**
   * Default action
   */
  object Default : AccountAndRoutingSectionProps()
}
