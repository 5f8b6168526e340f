/*
 * Defines a layer rendering whose display data holds the icon, amount bounds and debit card
 * source, while four callbacks carry user actions: submitting a Money amount, adding a funding
 * source, going back and opening deposit settings.
 */
package com.squareup.balance.transferin.enteramount

import com.squareup.noho.UpIcon
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.legacy.LayerRendering

class EnterAmountScreen(
  override val displayData: EnterAmountScreen.ScreenData,
  val onSubmit: (Money) -> Unit,
  val onAddFundingSource: () -> Unit,
  val onBack: () -> Unit,
  val onDepositSettingsTapped: () -> Unit
) : DisplayDataRendering<EnterAmountScreen.ScreenData>, LayerRendering {

  /**
   * Display data for the enter-amount screen.
   */
  data class ScreenData(
    val upIcon: UpIcon,
    val minAllowedAmount: Money,
    val maxAllowedAmount: Money,
    val debitCardSource: DebitCardSource
  )

  /**
   * Either a card carrying a display string, or no card at all.
   */
  sealed class DebitCardSource {
    data class Sourced(val debitCardSource: String) : DebitCardSource()

    object Unsourced : DebitCardSource()
  }
}
