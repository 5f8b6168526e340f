package com.squareup.sdk.reader2.services.payment

import com.squareup.protos.connect.v2.AuxiliaryInfo
import com.squareup.protos.connect.v2.DeviceCredential

/**
 * Who a payment is attributed to: the Terminal API checkout and application that asked for it,
 * the revenue association tags, extra information and the device's credential.
 */
data class PaymentAttribution(
  val terminalCheckoutId: String?,
  val applicationId: String?,
  val revenueAssociationTags: List<String>,
  val auxiliaryInfo: List<AuxiliaryInfo>,
  val deviceCredential: DeviceCredential?
)
