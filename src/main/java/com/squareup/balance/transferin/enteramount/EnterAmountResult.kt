/*
 * Lists what the enter-amount step can report: a submitted amount, or one of three navigation
 * choices.
 */
package com.squareup.balance.transferin.enteramount

import com.squareup.protos.client.deposits.CardInfo
import com.squareup.protos.common.Money

sealed class EnterAmountResult {
  /**
   * The card here is non-null, unlike the nullable cardInfo in EnterAmountProps.
   */
  data class SubmitAmount(val amount: Money, val cardInfo: CardInfo) : EnterAmountResult()
  object AddFundingSource : EnterAmountResult()
  object GoToDepositSettings : EnterAmountResult()
  object BackFromEnterAmount : EnterAmountResult()
}
