package com.squareup.ui.balance.accountandrouting

/**
 * Carries no value, so the next switchState must arrive through props.
 */
sealed class ShowAccountAndRoutingOutput {
  /**
   * Output emitted by the Account and Routing widget when the switch is toggled.
   */
  object OnAccountToggleSwitched : ShowAccountAndRoutingOutput()
}
