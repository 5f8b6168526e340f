package com.squareup.balance.transferout.confirmtransfer

import androidx.annotation.StringRes
import com.squareup.protos.client.deposits.InstrumentType
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Rendering state for confirming a transfer out. Amounts arrive already formatted, so this screen
 * does no money arithmetic. Being a data class, equality also compares the callback lambdas, which
 * usually compare by identity, so screens built with fresh lambdas are never equal even when every
 * displayed value matches.
 */
data class ConfirmTransferScreen(
  /**
   * Formatted amount (e.g. "$200.00") including the balance currency precision. This is the amount
   * the seller wishes to be deposited.
   */
  val desiredDeposit: CharSequence,
  /**
   * Formatted amount (e.g., "$1,234.56") including the balance currency precision. This is the
   * amount of money the seller has before the transfer.
   */
  val startingBalance: CharSequence,
  /**
   * The actual amount of money being transferred to the seller's external account(s)
   * (e.g. bank account, debit card).
   *
   * @see desiredDeposit
   */
  val transferringToBank: CharSequence,
  /** The fee associated with an instant transfer. */
  val instantTransferFee: CharSequence,
  /**
   * Formatted remaining balance (e.g. "$1,223.48") after the transfer, including the balance
   * currency precision.
   */
  val remainingBalance: CharSequence,
  /**
   * True if this is instant transfer, false if standard.
   */
  val isInstant: Boolean,
  /** Primary instrument at the time of transfer. */
  val primaryInstrument: InstrumentType?,
  val bankAccount: TextModel<CharSequence>,
  /**
   * String id of the brand name to use in the full brand logo.
   */
  @StringRes val brandNameId: Int,
  val panSuffix: String?,
  val onBack: () -> Unit,
  val onTransferClicked: () -> Unit,
  val onDepositsSettingsClicked: () -> Unit,
  val onBankAccountSettingsClicked: () -> Unit
) : LayerRendering
