/*
 * Models, as a closed set of immutable data classes, the step the order payment flow is on after
 * approval, each carrying only the data that step's screen or dialog needs. GetCancelPermission,
 * CancelPaymentDialog and BuyerLanguageSelection wrap the step they interrupt in previousStep, so
 * the flow can return to it afterwards. Because previousStep can be any step, including another
 * wrapper, these detours can nest.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.protos.common.Money
import com.squareup.signature.SignatureAsJson

/**
 * Steps of the order payment flow after the payment has been approved.
 */
sealed class OrderPaymentPostApprovedStateStep {

  /**
   * Terminal step; timeoutOccurred records whether the flow ended through a timeout, and signature
   * may be null.
   */
  internal data class Finished(
    val timeoutOccurred: Boolean,
    val signature: SignatureAsJson?
  ) : OrderPaymentPostApprovedStateStep()

  internal data class CollectingTip(
    val tipEnabled: CheckoutSettingConfigurations.TipConfiguration.TipEnabled
  ) : OrderPaymentPostApprovedStateStep()

  internal data class CollectingSignature(
    val businessName: String?,
    val refundPolicy: String?,
    val signature: SignatureAsJson?,
    val tipOnSignatureScreen: SposTipBehavior.PaymentApprovedTipBehavior.TipOnSignatureScreen?
  ) : OrderPaymentPostApprovedStateStep()

  /**
   * Unlike CollectingSignature, refundPolicy is non-null here, so this dialog needs an actual
   * policy text.
   */
  internal data class RefundPolicyDialog(
    val businessName: String?,
    val refundPolicy: String
  ) : OrderPaymentPostApprovedStateStep()

  /**
   * Holds both the approved and due amounts plus the tip behavior, so the warning can be shown and
   * the flow can continue afterwards.
   */
  internal data class PartialAuthWarning(
    val approvedAmount: Money,
    val amountDue: Money,
    val tipBehavior: SposTipBehavior
  ) : OrderPaymentPostApprovedStateStep()

  /**
   * previousStep is the step to go back to once this detour ends.
   */
  internal data class GetCancelPermission(
    override val previousStep: OrderPaymentPostApprovedStateStep
  ) : OrderPaymentPostApprovedStateStep(), HasPreviousOrderPaymentPostApprovedState

  internal data class CancelPaymentDialog(
    override val previousStep: OrderPaymentPostApprovedStateStep
  ) : OrderPaymentPostApprovedStateStep(), HasPreviousOrderPaymentPostApprovedState

  internal data class BuyerLanguageSelection(
    override val previousStep: OrderPaymentPostApprovedStateStep
  ) : OrderPaymentPostApprovedStateStep(), HasPreviousOrderPaymentPostApprovedState

}
