package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The state of the flow that confirms canceling a checkout.
 */
internal sealed class OrderPaymentConfirmCancelCheckoutWorkflowState : Parcelable {
  /**
   * Objects carry no data; a saved parcel records only which step is active.
   */
  @Parcelize
  object ConfirmCancelDialog : OrderPaymentConfirmCancelCheckoutWorkflowState()

  @Parcelize
  object ConfirmCancelPermission : OrderPaymentConfirmCancelCheckoutWorkflowState()
}
