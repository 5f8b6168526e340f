/*
 * Gathers the current transaction's values, this device's paper signature setting and feature
 * flags, and hands them to the injected factory, which builds the configuration objects. Each
 * method is a pass-through call with no cached state.
 */
package com.squareup.checkoutflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration
import com.squareup.dagger.ActivityScope
import com.squareup.money.MoneyBuilder
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.payment.Transaction
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.COLLECT_TIP_BEFORE_AUTH_PREFERRED
import javax.inject.Inject

/**
 * The configurations of the current transaction: its amount due, automatic gratuity, tip settings
 * and signature choices, with this device's paper signature setting. Read on every call, so they
 * follow the transaction as it changes.
 */
@ContributesBinding(ActivityScope::class)
class SposTransactionDeviceSettingsCheckoutSettingsConfigurations @Inject constructor(
  private val transaction: Transaction,
  private val paperSignatureSettings: PaperSignatureSettings,
  private val features: Features,
  private val factory: CheckoutSettingConfigurationsFactory
) : SposCheckoutSettingsConfigurations {

  /**
   * The gratuity is passed only when the transaction has one, and is null otherwise.
   * Tip-on-receipt follows whether the paper setting prints a receipt to sign.
   */
  override fun tipConfiguration(): TipConfiguration =
    factory.createTipConfiguration(
      tipSettings = transaction.tipSettings,
      amountDue = transaction.amountDue,
      autoGratuityAmount = transaction.getAutoGratuityAmountDue()
        .takeIf { transaction.hasAutoGratuity() },
      preAuthPreferred = features.isEnabled(COLLECT_TIP_BEFORE_AUTH_PREFERRED),
      tipOnReceipt = paperSignatureSettings.shouldPrintReceiptToSign()
    )

  /**
   * Signatures are skipped when either the merchant's always-skip setting or the transaction's
   * forced skip holds. The threshold below which signing is optional is built from the account
   * status amount in the amount due's currency, e.g. 2500 on a USD sale gives 2500 USD.
   */
  override fun signatureConfiguration(): SignatureConfiguration =
    factory.createSignatureConfiguration(
      skipSignatures = transaction.merchantAlwaysSkipSignature() ||
        transaction.forceAlwaysSkipSignatures(),
      merchantIsAllowedToNSR = transaction.merchantIsAllowedToSkipSignaturesForSmallPayments(),
      merchantOptedInToNSR = transaction.merchantOptedInToSkipSignaturesForSmallPayments(),
      signatureOptionalMaxMoney = MoneyBuilder.of(
        transaction.accountStatusSignatureThreshold(),
        transaction.amountDue.currency_code
      )
    )

  /**
   * Receipts need no transaction data, because the factory reads its own settings.
   */
  override fun receiptConfiguration(): ReceiptConfiguration = factory.createReceiptConfiguration()
}
