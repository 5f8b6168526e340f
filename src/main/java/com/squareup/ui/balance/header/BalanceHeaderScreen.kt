/*
 * Defines the header rendering: ScreenData holds what is shown, and three callbacks report taps,
 * with the pay-out callback receiving a ButtonType so one handler can tell which action the button
 * offered.
 */
package com.squareup.ui.balance.header

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Displays the current Square Balance and buttons for Adding and transferring Money.
 */
data class BalanceHeaderScreen(
  val screenData: ScreenData,
  val onRetryClicked: () -> Unit,
  val onPayInClicked: () -> Unit,
  val onPayOutClicked: (ScreenData.ButtonType) -> Unit
) : LayerRendering {
  data class ScreenData(
    val headerState: HeaderState,
    val balanceTitle: TextModel<CharSequence>?,
    val balance: CharSequence,
    val buttonText: TextModel<CharSequence>?,
    val buttonType: ButtonType,
    val hint: TextModel<CharSequence>?,
    val allowAddMoney: Boolean
  ) {
    enum class HeaderState {
      LOADING,
      SUCCESS,
      FAILURE
    }

    enum class ButtonType {
      NONE,
      DEPOSIT_TO_BANK,
      INSTANTLY_DEPOSIT,
      LINK_BANK_ACCOUNT,
      LINK_DEBIT_CARD
    }
  }
}
