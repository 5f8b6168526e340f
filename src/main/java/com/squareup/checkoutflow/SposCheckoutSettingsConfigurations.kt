package com.squareup.checkoutflow

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration

/** The checkout flow's configurations for the point of sale's current sale. */
interface SposCheckoutSettingsConfigurations {
  fun tipConfiguration(): TipConfiguration

  fun signatureConfiguration(): SignatureConfiguration

  fun receiptConfiguration(): ReceiptConfiguration
}
