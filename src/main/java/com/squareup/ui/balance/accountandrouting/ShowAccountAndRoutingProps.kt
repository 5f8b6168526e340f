package com.squareup.ui.balance.accountandrouting

import com.squareup.protos.bankc.BalanceInstrument
import com.squareup.protos.common.Money

/**
 * Props passed into the account and routing workflow that contains business data needed for that workflow
 *
 * @property account data used to populate the account and routing number section.
 * @property switchState is state representing whether the switch is on or off
 * @property directDepositLimit is direct deposit limit, shown when present.
 */
data class ShowAccountAndRoutingProps(
  val account: BalanceInstrument.DirectDepositAccount,
  val switchState: Boolean,
  val directDepositLimit: Money?
)
