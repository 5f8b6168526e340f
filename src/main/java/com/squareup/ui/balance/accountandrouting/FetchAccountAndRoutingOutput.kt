/*
 * Results of the fetch child: an account with an optional deposit limit, a failure, or no access.
 */
package com.squareup.ui.balance.accountandrouting

import com.squareup.protos.bankc.BalanceInstrument
import com.squareup.protos.common.Money

sealed class FetchAccountAndRoutingOutput {
  data class AccountRetrieved(val account: BalanceInstrument.DirectDepositAccount, val limit: Money?) :
    FetchAccountAndRoutingOutput()

  object AccountFailed : FetchAccountAndRoutingOutput()
  object NoAccess : FetchAccountAndRoutingOutput()
}
