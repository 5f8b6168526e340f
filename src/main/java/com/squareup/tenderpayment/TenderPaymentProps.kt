package com.squareup.tenderpayment

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration
import com.squareup.payment.Order
import com.squareup.protos.common.Money

/** What the tender payment workflow takes a tender of: the bill, the amounts and its settings. */
data class TenderPaymentProps(
  val tenderConfig: TenderPaymentConfig,
  val hasEditedSplit: Boolean,
  val billAmount: Money,
  val tenderAmountDue: Money,
  val maxMoneyScreenAmount: Money,
  val minMoneyScreenAmount: Money,
  val hasSplitTenderBillPayment: Boolean,
  val hasFulfillmentCreationDetails: Boolean,
  val hasReturn: Boolean,
  val numSplitsTotal: Long,
  val order: Order,
  val tip: Money?,
  val autoGratuityAmount: Money?,
  val swedishRoundingAdjustment: Money?,
  val hasTicket: Boolean,
  val tenderCount: Int,
  val customerCheckoutOnTabletEnabled: Boolean,
  val customerDisplayName: String,
  val isInvoice: Boolean,
  val tipConfiguration: TipConfiguration,
  val signatureConfiguration: SignatureConfiguration,
  val receiptConfiguration: ReceiptConfiguration
)
