/*
 * Starts an invoice payment: it builds a payment configuration from the invoice and the amount to
 * collect, prepares the shared transaction, logs analytics events and then opens the tender flow.
 * `takePayment` runs these steps in a fixed order. The configuration comes first because the
 * transaction setup, the tip decision and both events read it. The tender flow starts only after
 * the transaction is ready.
 */
package com.squareup.invoices.ui.payinvoice

import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.invoices.Invoices
import com.squareup.invoices.analytics.InvoiceTakePaymentEvent
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.TakePayment
import com.squareup.invoices.totalPaid
import com.squareup.money.MoneyMath
import com.squareup.payment.Transaction
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.TipSettings
import com.squareup.ui.tender.TenderStarter
import javax.inject.Inject

/**
 * Initiates a payment of [collectionAmount] on a [Contact] for an [Invoice].
 */
class InvoicePaymentStarter @Inject constructor(
  private val tenderStarter: TenderStarter,
  private val transaction: Transaction,
  private val settings: AccountStatusSettings,
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger
) {
  fun takePayment(
    collectionAmount: Money,
    contact: Contact?,
    invoice: InvoiceDisplayDetails
  ) {
    // The balance due inside the configuration is the invoice total minus what has already been
    // paid.
    val paymentConfig = paymentConfig(invoice, collectionAmount)

    transaction.initInvoiceTransaction(invoice, paymentConfig, contact)
    // The flag is true when this payment covers less than the full bill, that is, a partial
    // payment.
    analytics.logEvent(InvoiceTakePaymentEvent(!paymentConfig.collectingTotalAmountOfBill()))
    TakePayment(
        invoice.invoice.id_pair.server_id,
        invoice.invoice.id_pair.client_id,
        !paymentConfig.collectingTotalAmountOfBill()
    ).also {
      analytics.logEvent(it)
      invoicesCdpLogger.logInvoicesClickEvent(it)
    }

    // This runs last, so the tender flow sees a transaction that is already started and has its
    // tip settings.
    tenderStarter.startTenderFlowForPaymentConfig(paymentConfig)
  }

  private fun Transaction.initInvoiceTransaction(
    invoice: InvoiceDisplayDetails,
    paymentConfig: PaymentConfig,
    contact: Contact?
  ) {
    // The transaction is told here whether this is the last payment, before the tip settings below
    // are replaced.
    startInvoiceTransaction(invoice, contact, paymentConfig.isLastPaymentOnBill())
    // This assigns through the class's `transaction` field, not the extension receiver.
    transaction.tipSettings = tipSettings(invoice, paymentConfig)
    attributeChargeIfPossible()
  }

  private fun paymentConfig(
    invoice: InvoiceDisplayDetails,
    collectionAmount: Money
  ): PaymentConfig {
    val invoiceTotal = invoice.invoice.cart.amounts.total_money
    val alreadyPaidAmount = invoice.totalPaid()
    // For example, a total of 100 with 30 already paid leaves a balance due of 70, which goes to
    // the network request modifier.
    val balanceDue = MoneyMath.subtract(invoiceTotal, alreadyPaidAmount)

    val networkRequestModifier = InvoiceNetworkRequestModifier(balanceDue)
    return PaymentConfig(
        invoice.bill_id_pair,
        collectionAmount,
        alreadyPaidAmount,
        invoiceTotal,
        null,
        null,
        networkRequestModifier
    )
  }

  private fun tipSettings(
    invoice: InvoiceDisplayDetails,
    paymentConfig: PaymentConfig
  ): TipSettings {
    // Tipping needs both the invoice setting and this payment settling the bill, so a partial
    // payment never offers a tip.
    val tippingEnabled = Invoices.isTippingEnabled(invoice.invoice) &&
        paymentConfig.isLastPaymentOnBill()

    return settings.tipSettings.copyWithEnabled(tippingEnabled)
  }

  /**
   * This copies the account tip settings and changes only the enabled flag.
   */
  private fun TipSettings.copyWithEnabled(enabled: Boolean) = TipSettings(
      enabled,
      isUsingCustomPercentages,
      isUsingCustomAmounts,
      isUsingSeparateTippingScreen,
      tippingCalculationPhase,
      customPercentages,
      tipping,
      isPreAuthTippingRequired
  )
}
