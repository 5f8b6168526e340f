package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.protos.common.Money

/** What the select method screens show: the tenders, the amounts, the readers and the bill's state. */
data class SelectPaymentMethodProps(
  val tenderOptions: TenderOptionLists,
  val squareCardEnabled: Boolean,
  val splitTenderBillSupported: Boolean,
  val numSplitsTotal: Long,
  val billAmount: Money,
  val amountRemaining: Money,
  val transactionMaximum: Money,
  val transactionMinimum: Money,
  val autoGratuity: Money?,
  val restartSelectMethodWorkflowData: RestartSelectMethodWorkflowData,
  val hasEditedSplit: Boolean,
  val hasSplitTenderBillPayment: Boolean,
  val hasFulfillmentCreationDetails: Boolean,
  val hasExchange: Boolean,
  val completedTendersCount: Int,
  val readerCapabilities: Set<ConnectedReaderCapabilities>,
  val nfcState: NfcState,
  val tipEnabled: Boolean,
  val customerDisplayNameOrBlank: String,
  val isTakingPaymentFromInvoice: Boolean,
  val tutorialString: String,
  val isRpppTenderEnabled: Boolean,
  val cardOnFileDisplayModel: List<CardOnFileSummary>,
  val customerNonGiftCardDetailsOnFileDisplayModel: List<CardOnFileSummary>,
  val paymentId: String,
  val peripheralsEnabled: Boolean,
  val invoicingSupported: Boolean,
  val isContactlessRowEnabled: Boolean
)
