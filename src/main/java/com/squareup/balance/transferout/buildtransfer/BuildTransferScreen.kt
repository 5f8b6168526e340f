/*
 * Holds the state shown by the transfer-building layer: an editable amount field with its hint,
 * locale helper and max-money scrubber, flags for the deposit choice and its validity, and money
 * strings that are already formatted.
 */
package com.squareup.balance.transferout.buildtransfer

import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyLocaleHelper
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * The four callbacks send back, standard, instant and confirm taps to whoever built this
 * rendering, and the CharSequence fields are shown as given.
 */
data class BuildTransferScreen(
  val amountTextHint: CharSequence,
  val amountText: WorkflowEditableText,
  val showInstantDeposit: Boolean,
  val balanceActivityType: BalanceActivityType?,
  val isFeeFixedAmount: Boolean,
  val moneyLocaleHelper: MoneyLocaleHelper,
  val maxMoneyScrubber: MaxMoneyScrubber,
  val hasValidDesiredDeposit: Boolean,
  val formattedMaxDeposit: CharSequence,
  val formattedFee: CharSequence,
  val formattedFeeTotalAmount: CharSequence,
  val onBack: () -> Unit,
  val onStandardClicked: () -> Unit,
  val onInstantClicked: () -> Unit,
  val onConfirmTransferClicked: () -> Unit
) : LayerRendering
