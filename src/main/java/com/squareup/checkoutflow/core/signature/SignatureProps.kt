package com.squareup.checkoutflow.core.signature

import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/** What the signature screen shows for a payment of [amount]. */
data class SignatureProps(
  val screenLocale: Locale,
  val amount: Money,
  val tipOnSigConfig: TipOnSigConfig,
  val cardSigAgreement: TextModel<CharSequence>,
  val showSignatureAgreementMessage: Boolean,
  val autoGratuity: AutoGratuity,
  val cardLinkedDiscountedAmount: CardLinkedDiscountedAmount
) {
  sealed class TipOnSigConfig {
    /** No tip is asked for on the signature screen; [tipSelection] is the tip already chosen. */
    data class NoTipSelectionOnSig(val tipSelection: TipSelection) : TipOnSigConfig()

    /** The buyer chooses the tip on the signature screen. */
    data class ShowTipSelectionOnSig(
      val tipOptions: List<TipOption>,
      val customTipConfig: CustomTipConfig
    ) : TipOnSigConfig() {
      sealed class CustomTipConfig {
        object NoCustomTip : CustomTipConfig()

        /** A custom tip may be typed, at most [customTipMaxMoney] when there is one. */
        data class ShowCustomTip(val customTipMaxMoney: Money?) : CustomTipConfig()
      }
    }
  }
}
