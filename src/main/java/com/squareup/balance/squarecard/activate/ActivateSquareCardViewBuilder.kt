/*
 * Supplies the view bindings for the screens that the activation flow and its child workflows
 * render. The card-info prompt binding arrives through injection, while the stored-balance,
 * completion, address-confirmation and address-warning bindings are referenced directly as
 * objects.
 */
package com.squareup.balance.squarecard.activate

import com.squareup.balance.squarecard.activate.address.confirm.ConfirmCardAddressInfoLayoutRunner
import com.squareup.balance.squarecard.activate.address.confirm.ConfirmCardAddressWarningDialog
import com.squareup.balance.squarecard.activate.cardinfo.prompt.PromptForSquareCardInfoLayoutRunner
import com.squareup.balance.squarecard.activate.complete.SquareCardActivationCompleteLayoutRunner
import com.squareup.balance.squarecard.activate.storedbalanceinfo.SquareCardStoredBalanceInfoLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

internal class ActivateSquareCardViewBuilder @Inject constructor(
  promptForSquareCardInfoLayoutRunner: PromptForSquareCardInfoLayoutRunner.Binding
) : BasePosViewBuilder(
    SquareCardStoredBalanceInfoLayoutRunner,
    promptForSquareCardInfoLayoutRunner,
    SquareCardActivationCompleteLayoutRunner,
    ConfirmCardAddressInfoLayoutRunner,
    ConfirmCardAddressWarningDialog
)
