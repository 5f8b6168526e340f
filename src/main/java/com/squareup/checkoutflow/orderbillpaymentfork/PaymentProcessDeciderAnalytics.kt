package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.CountryCode
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.checkoutflow.core.orderpayment.TenderOption
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import java.util.Locale

/**
 * Analytics for logging payment routing decision results.
 */
interface PaymentProcessDeciderAnalytics {
  /**
   * Logs the payment routing decision made for a checkout.
   */
  fun logPaymentRoutingDecisionEvent(
    tipConfiguration: CheckoutSettingConfigurations.TipConfiguration,
    signatureConfiguration: CheckoutSettingConfigurations.SignatureConfiguration,
    receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration,
    checkoutCart: CheckoutCart,
    merchantCanEditTipAmountAfterApproved: Boolean,
    chosenApi: CheckoutflowAnalytics.ChosenApi,
    locale: Locale,
    merchantCountryCode: CountryCode,
    tenderType: TenderOption? = null,
    tenderSelectionConfig: PaymentProcessEntryPoint.CheckoutStart.TenderSelectionConfig? = null,
    routingFactors: List<String> = emptyList(),
    usingNativelyProvidedOrder: Boolean = false
  )
}
