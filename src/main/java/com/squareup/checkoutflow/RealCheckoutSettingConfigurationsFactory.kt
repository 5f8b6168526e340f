/*
 * Turns account settings, feature flags and per-sale inputs into the checkout flow's tip,
 * signature and receipt configurations. Callers pass the sale's values, such as the tip settings,
 * amount due, gratuity and signature choices. The factory adds what it reads from its injected
 * settings at the time of the call. The three methods share no state, so they may be called in any
 * order.
 */
package com.squareup.checkoutflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptEnabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration.SignatureDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration.SignatureEnabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipEnabled
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.dagger.ActivityScope
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CARD_NOT_PRESENT_SIGN
import com.squareup.settings.server.Features.Feature.CARD_ON_FILE_SIGN
import com.squareup.settings.server.TipSettings
import com.squareup.tipping.TippingCalculator
import javax.inject.Inject

/**
 * Tips follow the tip settings through [TippingCalculator] (options and custom maximum for the
 * amount due); signatures the card-not-present and card-on-file flags and the business's name and
 * refund policy; receipts the SMS support and the after-checkout customer setting. Every call reads
 * the current settings.
 */
@ContributesBinding(ActivityScope::class)
class RealCheckoutSettingConfigurationsFactory @Inject constructor(
  private val features: Features,
  private val settings: AccountStatusSettings,
  private val customerManagementSettings: CustomerManagementSettings
) : CheckoutSettingConfigurationsFactory {

  override fun createTipConfiguration(
    tipSettings: TipSettings?,
    amountDue: Money,
    autoGratuityAmount: Money?,
    preAuthPreferred: Boolean,
    tipOnReceipt: Boolean
  ): TipConfiguration {
    // Null tip settings and tip settings with tipping turned off both give TipDisabled, so no
    // calculator is built for them.
    if (tipSettings == null || !tipSettings.isEnabled) return TipDisabled
    // A gratuity of zero or less counts as none: an amount of 0 becomes null here and later
    // NoAutoGratuity.
    val autoGratuity = autoGratuityAmount?.takeIf { it.amount > 0 }
    val calculator = TippingCalculator(tipSettings)
    // The custom maximum is computed once and used twice: to decide whether custom amounts are
    // asked for, and as the configuration's own cap.
    val customTipMaxMoney = calculator.customTipMaxMoney(amountDue)
    // The calculator's tip options are told whether a positive gratuity exists, and the
    // card-linked discount is always NoDiscount from this factory.
    return TipEnabled(
      autoGratuity = autoGratuity?.let { AutoGratuity.HasAutoGratuity(it) }
        ?: AutoGratuity.NoAutoGratuity,
      cardLinkedDiscountedAmount = CardLinkedDiscountedAmount.NoDiscount,
      isUsingCustomAmounts = TippingCalculator.shouldAskForCustomAmount(tipSettings, customTipMaxMoney),
      tipOptions = calculator.tipOptions(amountDue, autoGratuity != null),
      customTipMaxMoney = customTipMaxMoney,
      preAuthPreferred = preAuthPreferred,
      separateTipAndSigScreenSetting = tipSettings.isUsingSeparateTippingScreen,
      tipOnReceiptSetting = tipOnReceipt
    )
  }

  override fun createSignatureConfiguration(
    skipSignatures: Boolean,
    merchantIsAllowedToNSR: Boolean,
    merchantOptedInToNSR: Boolean,
    signatureOptionalMaxMoney: Money
  ): SignatureConfiguration =
    if (skipSignatures) {
      // Skipping signatures overrides every other input: the allowance, the opt-in and the
      // threshold are then ignored.
      SignatureDisabled
    } else {
      // A missing business name or refund policy becomes an empty string, so the enabled
      // configuration never carries nulls for them.
      SignatureEnabled(
        merchantIsAllowedToNSR = merchantIsAllowedToNSR,
        merchantOptedInToNSR = merchantOptedInToNSR,
        showSignatureForCardNotPresent = features.isEnabled(CARD_NOT_PRESENT_SIGN),
        showSignatureForCardOnFile = features.isEnabled(CARD_ON_FILE_SIGN),
        signatureOptionalMaxMoney = signatureOptionalMaxMoney,
        businessName = settings.merchantLocationSettings.businessName.orEmpty(),
        refundPolicy = settings.returnPolicy.orEmpty()
      )
    }

  /**
   * Receipts are always enabled from this factory. Only whether SMS and adding a customer are
   * offered varies, and both are read from settings on each call.
   */
  override fun createReceiptConfiguration(): ReceiptConfiguration =
    ReceiptEnabled(
      supportsSms = settings.paymentSettings.supportsSms(),
      supportsAddCustomer = customerManagementSettings.isAfterCheckoutEnabled()
    )
}
