/*
 * Models the steps of confirming an order payment tender as a parcelable sealed hierarchy, so a
 * when over a step can cover every case.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import kotlinx.parcelize.Parcelize

sealed class OrderPaymentConfirmTenderStateStep : Parcelable {

  /**
   * This and the next two steps hold a previousStep of the same sealed type, so steps can nest.
   */
  @Parcelize
  data class GetCancelPermission(
    override val previousStep: OrderPaymentConfirmTenderStateStep
  ) : OrderPaymentConfirmTenderStateStep(), HasPreviousOrderPaymentConfirmTenderState

  @Parcelize
  data class CancelPaymentDialog(
    override val previousStep: OrderPaymentConfirmTenderStateStep
  ) : OrderPaymentConfirmTenderStateStep(), HasPreviousOrderPaymentConfirmTenderState

  @Parcelize
  data class BuyerLanguageSelection(
    override val previousStep: OrderPaymentConfirmTenderStateStep
  ) : OrderPaymentConfirmTenderStateStep(), HasPreviousOrderPaymentConfirmTenderState

  /**
   * Keeps no previous step; carries the tip-enabled configuration instead.
   */
  @Parcelize
  data class CollectingTip(
    val tipEnabled: CheckoutSettingConfigurations.TipConfiguration.TipEnabled
  ) : OrderPaymentConfirmTenderStateStep()

  @Parcelize
  object Finished : OrderPaymentConfirmTenderStateStep()
}
