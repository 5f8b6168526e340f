/*
 * Models the steps of the flow after a payment completes as a sealed Parcelable hierarchy whose
 * parceling Parcelize generates.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.checkoutflow.receipt.ReceiptResult
import kotlinx.parcelize.Parcelize

sealed class OrderPaymentPostCompletedStateStep : Parcelable {
  /**
   * Holds the receipt configuration for the step before a receipt selection is made.
   */
  @Parcelize internal data class SelectingReceipt(
    val receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration
  ) : OrderPaymentPostCompletedStateStep()

  @Parcelize internal data class ReceiptSelected(
    val receiptSelection: ReceiptResult.ReceiptSelectionMade
  ) : OrderPaymentPostCompletedStateStep()

  /**
   * Keeps the step it was entered from as previousStep, which is itself a step, so parceling nests
   * recursively; ChoosingCustomer does the same.
   */
  @Parcelize internal data class BuyerLanguageSelection(
    override val previousStep: OrderPaymentPostCompletedStateStep
  ) : OrderPaymentPostCompletedStateStep(), HasPreviousOrderPaymentPostCompletedState

  @Parcelize internal data class ChoosingCustomer(
    override val previousStep: OrderPaymentPostCompletedStateStep
  ) : OrderPaymentPostCompletedStateStep(), HasPreviousOrderPaymentPostCompletedState
}
