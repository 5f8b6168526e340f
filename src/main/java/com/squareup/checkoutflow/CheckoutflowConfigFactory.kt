package com.squareup.checkoutflow

import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.payment.Order
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep

/** Builds the checkout flow's configuration for a payment of the current transaction's order. */
interface CheckoutflowConfigFactory {
  fun createCheckoutFlowConfig(
    step: StartAtStep,
    paymentConfig: PaymentConfig,
    transactionOrder: Order
  ): BillsCheckoutflowConfig
}
