/*
 * Declares the choice between the orders payment engine and bills for one payment.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration

/** Decides whether a payment goes through the orders payment engine or through bills. */
interface PaymentProcessDecider {
  /**
   * Decides from the checkout stage, the cart and the tip, signature and receipt settings; the
   * result gives a reason for bills, or the amount due and cart for orders.
   */
  fun shouldProcessPaymentUsingPaymentV2(
    entryPoint: PaymentProcessEntryPoint,
    checkoutCart: CheckoutCart,
    tipConfiguration: TipConfiguration,
    signatureConfiguration: SignatureConfiguration,
    receiptConfiguration: ReceiptConfiguration
  ): PaymentProcessDecision
}
