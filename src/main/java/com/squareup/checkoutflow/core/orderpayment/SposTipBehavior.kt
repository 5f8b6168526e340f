package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior.RequiresSignature
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipEnabled

/** When, if at all, the buyer of an orders payment is asked for a tip. */
sealed class SposTipBehavior {
  /** No tip is asked for under this behavior. */
  val willSkipTipping: Boolean
    get() = this is ConfirmTenderSelectedTipBehavior.TipNotApplicableForTender

  /** Settings known before a tender is chosen. */
  sealed class TipSettingsBehavior : SposTipBehavior() {
    /** Tipping is on; the screen is picked once the tender is known. */
    data class RecalculateWithTender(val tipsEnabled: TipEnabled) : TipSettingsBehavior()
  }

  /** Chosen with the tender, before the payment is authorised. */
  sealed class ConfirmTenderSelectedTipBehavior : SposTipBehavior() {
    data class PreAuthTipScreen(val tipsEnabled: TipEnabled) : ConfirmTenderSelectedTipBehavior()

    object TipNotApplicableForTender : ConfirmTenderSelectedTipBehavior()
  }

  /** Asked once the payment is approved. */
  sealed class PaymentApprovedTipBehavior : SposTipBehavior() {
    data class StandalonePostAuthTipScreen(val tipsEnabled: TipEnabled) : PaymentApprovedTipBehavior()

    data class TipOnSignatureScreen(val tipsEnabled: TipEnabled) : PaymentApprovedTipBehavior()
  }
}

/**
 * Card tenders are tipped: before authorisation when the seller prefers it or can't change the
 * tip afterwards, else after approval, on the signature screen when one is shown and the seller
 * doesn't want separate screens. Cash and other tenders aren't tipped here.
 */
fun SposTipBehavior.TipSettingsBehavior.RecalculateWithTender.withTender(
  tenderOption: TenderOption,
  canEditTipAmountAfterApproved: Boolean,
  signatureBehavior: SposSignatureBehavior
): SposTipBehavior = when (tenderOption) {
  TenderOption.Cash,
  TenderOption.Other -> SposTipBehavior.ConfirmTenderSelectedTipBehavior.TipNotApplicableForTender
  TenderOption.CardPresent,
  TenderOption.ManualCardEntry,
  TenderOption.ManualGiftCardEntry,
  TenderOption.SwipedCard,
  TenderOption.SwipedGiftCard -> when {
    tipsEnabled.preAuthPreferred || !canEditTipAmountAfterApproved ->
      SposTipBehavior.ConfirmTenderSelectedTipBehavior.PreAuthTipScreen(tipsEnabled)
    signatureBehavior is RequiresSignature && !tipsEnabled.separateTipAndSigScreenSetting ->
      SposTipBehavior.PaymentApprovedTipBehavior.TipOnSignatureScreen(tipsEnabled)
    else -> SposTipBehavior.PaymentApprovedTipBehavior.StandalonePostAuthTipScreen(tipsEnabled)
  }
}
