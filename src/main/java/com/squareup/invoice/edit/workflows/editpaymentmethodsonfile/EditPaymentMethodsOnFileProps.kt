package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.invoice.BankTransferDetails

/**
 * Props for [EditPaymentMethodsOnFileWorkflow].
 *
 * @param cardOnFileInstruments holds list of every [InstrumentSummary] that is a card on file
 * and currently saved.
 *
 * @param bankOnFileInstrumentToken [InstrumentSummary] token that represents the saved bank-on-file
 * payment method.
 *
 * @param instrumentToken The currently selected instrument token.
 */
data class EditPaymentMethodsOnFileProps(
  val cardOnFileInstruments: List<InstrumentSummary>,
  val bankOnFileInstrumentToken: String?,
  val bankTransferDetails: BankTransferDetails?,
  val instrumentToken: String?
)
