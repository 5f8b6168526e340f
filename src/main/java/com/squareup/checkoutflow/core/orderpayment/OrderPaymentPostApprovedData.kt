/*
 * Groups the approved amount, a nullable tip and the signature behavior.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.protos.common.Money

data class OrderPaymentPostApprovedData(
  val approvedAmount: Money,
  val tipAmount: Money?,
  val signatureBehavior: SposSignatureBehavior
)
