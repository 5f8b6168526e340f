package com.squareup.checkoutflow.datamodels

import android.os.Parcelable
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import kotlinx.parcelize.Parcelize

/** The seller's checkout settings that the checkout flow's screens run under. */
object CheckoutSettingConfigurations {
  /** Whether the buyer is asked for a tip, and with which options. */
  sealed class TipConfiguration {
    /** The automatic gratuity to show the buyer: none when tipping is off. */
    fun toAutoGratuity(): AutoGratuity = when (this) {
      TipDisabled -> AutoGratuity.NoAutoGratuity
      is TipEnabled -> autoGratuity
    }

    object TipDisabled : TipConfiguration()

    @Parcelize
    data class TipEnabled(
      val autoGratuity: AutoGratuity,
      val cardLinkedDiscountedAmount: CardLinkedDiscountedAmount,
      val isUsingCustomAmounts: Boolean,
      val tipOptions: List<TipOption>,
      val customTipMaxMoney: Money,
      /** The seller prefers the tip before the card is authorised. */
      val preAuthPreferred: Boolean,
      /** The tip gets its own screen rather than sharing the signature screen. */
      val separateTipAndSigScreenSetting: Boolean,
      val tipOnReceiptSetting: Boolean
    ) : TipConfiguration(), Parcelable
  }

  /** Whether the buyer is asked to sign, and the rules that waive it. */
  sealed class SignatureConfiguration {
    object SignatureDisabled : SignatureConfiguration()

    data class SignatureEnabled(
      val merchantIsAllowedToNSR: Boolean,
      val merchantOptedInToNSR: Boolean,
      val showSignatureForCardNotPresent: Boolean,
      val showSignatureForCardOnFile: Boolean,
      /** Totals up to this amount need no signature when the seller opted in. */
      val signatureOptionalMaxMoney: Money,
      val businessName: String,
      val refundPolicy: String
    ) : SignatureConfiguration()
  }

  /** Whether the receipt screen is shown, and what it offers. */
  sealed class ReceiptConfiguration : Parcelable {
    /** How long the checkout complete screen waits before finishing, in milliseconds; null keeps its default. */
    abstract val autoCompleteTimeoutOverride: Long?

    @Parcelize
    data class ReceiptEnabled(
      val supportsSms: Boolean,
      val supportsAddCustomer: Boolean,
      override val autoCompleteTimeoutOverride: Long? = null
    ) : ReceiptConfiguration()

    /** No receipt screen. */
    @Parcelize
    data object ReceiptDisabled : ReceiptConfiguration() {
      override val autoCompleteTimeoutOverride: Long?
        get() = null
    }
  }
}
