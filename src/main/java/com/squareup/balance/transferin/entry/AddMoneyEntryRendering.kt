/*
 * Screen model holding the debit row's text and the three callbacks the layout runner invokes on
 * back, debit and check-deposit taps.
 */
package com.squareup.balance.transferin.entry

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class AddMoneyEntryRendering(
  val debitCardValue: TextModel<CharSequence>,
  val onBack: () -> Unit,
  val onDebitCardClicked: () -> Unit,
  val onCheckDepositClicked: () -> Unit
) : LayerRendering
