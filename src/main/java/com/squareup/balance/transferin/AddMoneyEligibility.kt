package com.squareup.balance.transferin

import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.protos.deposits.GetBalanceStatusResponse

/**
 * Determines whether Add money is available and which Add money action should be performed.
 */
interface AddMoneyEligibility {

  /**
   * Defines the status of the Add money button.
   */
  fun isEligibleForAddMoney(balanceSummaryResponse: GetBalanceSummaryResponse): Boolean

  /**
   * Builds an [AddMoneyProps] representing the Add money action which should be launched
   * when the Add money button is clicked, or null when there is none.
   */
  fun buildAddMoneyProps(
    balanceSummaryResponse: GetBalanceSummaryResponse,
    balanceStatusResponse: GetBalanceStatusResponse? = null
  ): AddMoneyProps?
}
