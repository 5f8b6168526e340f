package com.squareup.checkoutflow.datamodels.payment

import com.squareup.protos.connect.v2.AuxiliaryInfo
import com.squareup.protos.connect.v2.DeviceCredential
import com.squareup.sdk.reader2.services.payment.PaymentAttribution

/**
 * The "revenue association" tag we apply to terminal-api payments to indicate that they came
 * from a third party developer using the terminal api.
 */
const val TERMINAL_API_THIRD_PARTY_REVENUE_ASSOCIATION = "CONNECTED_T2_WITH_3RD_PARTY_DEVELOPER"

/**
 * Returns the Payment Attribution for a payment made at the POS, tagged with the REGISTER_POS
 * revenue association tag.
 */
fun posAttribution(deviceCredential: DeviceCredential?): PaymentAttribution {
  // Checkout and application ids are null, REGISTER_POS is the only tag, and there is no auxiliary
  // info.
  return PaymentAttribution(
    null,
    null,
    listOf("REGISTER_POS"),
    emptyList(),
    deviceCredential
  )
}

/**
 * Returns the PaymentAttribution for when the POS receives a terminalCheckout request
 * from a terminal-api caller.
 *
 * When no revenue association tags are given, [TERMINAL_API_THIRD_PARTY_REVENUE_ASSOCIATION]
 * is used instead.
 */
fun terminalApiAttribution(
  terminalCheckoutId: String,
  applicationId: String?,
  revenueAssociationTags: List<String>,
  auxiliaryInfo: List<AuxiliaryInfo>,
  deviceCredential: DeviceCredential?
): PaymentAttribution {
  // An empty tag list is replaced by the third-party tag, so this attribution never carries zero
  // tags. A non-empty list is passed through unchanged.
  val tags = if (revenueAssociationTags.isEmpty()) {
    listOf(TERMINAL_API_THIRD_PARTY_REVENUE_ASSOCIATION)
  } else {
    revenueAssociationTags
  }

  return PaymentAttribution(
    terminalCheckoutId,
    applicationId,
    tags,
    auxiliaryInfo,
    deviceCredential
  )
}
