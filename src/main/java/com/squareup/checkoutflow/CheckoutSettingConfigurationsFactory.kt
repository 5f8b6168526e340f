package com.squareup.checkoutflow

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration
import com.squareup.protos.common.Money
import com.squareup.settings.server.TipSettings

/**
 * Turns the seller's settings into the checkout flow's configurations, for a payment of the given
 * amounts. What the caller knows of the sale (the amount due, the automatic gratuity, whether
 * signatures are skipped) is passed in; the account's own settings are read here.
 */
interface CheckoutSettingConfigurationsFactory {
  fun createTipConfiguration(
    tipSettings: TipSettings?,
    amountDue: Money,
    autoGratuityAmount: Money?,
    preAuthPreferred: Boolean,
    tipOnReceipt: Boolean
  ): TipConfiguration

  fun createSignatureConfiguration(
    skipSignatures: Boolean,
    merchantIsAllowedToNSR: Boolean,
    merchantOptedInToNSR: Boolean,
    signatureOptionalMaxMoney: Money
  ): SignatureConfiguration

  fun createReceiptConfiguration(): ReceiptConfiguration
}
