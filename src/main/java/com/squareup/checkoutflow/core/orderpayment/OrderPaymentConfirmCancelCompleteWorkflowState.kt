package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The state of the flow that confirms canceling while completing a checkout.
 */
internal sealed class OrderPaymentConfirmCancelCompleteWorkflowState : Parcelable {
  /**
   * Fieldless objects, so restoring state only picks which of the two steps resumes.
   */
  @Parcelize
  object ConfirmCancelDialog : OrderPaymentConfirmCancelCompleteWorkflowState()

  @Parcelize
  object ConfirmCancelPermission : OrderPaymentConfirmCancelCompleteWorkflowState()
}
