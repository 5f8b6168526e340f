/*
 * Checks how DeliveryMethodV2 maps to and from the estimate and invoice wire enums, including a
 * round trip through the estimate's protobuf encoding.
 */
package com.squareup.invoices.workflow.edit.deliverymethodv2

import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.invoice.DeliveryMethod
import org.junit.Assert.assertEquals
import org.junit.Test

class DeliveryMethodV2Test {
  @Test fun aManuallySharedEstimateComesBackFromTheWireAsManualSharing() {
    val estimate = Estimate.Builder()
      .estimate_name("Fence repair")
      .delivery_method(DeliveryMethodV2.SHARE_MANUALLY.toEstimateDeliveryMethod())
      .build()

    // Encoding and then decoding with the generated adapter checks that the value survives
    // serialization, not just the builder.
    val decoded = Estimate.ADAPTER.decode(Estimate.ADAPTER.encode(estimate))

    // SHARE_MANUALLY goes on the wire as SHARE_LINK, and from maps SHARE_LINK back to it.
    assertEquals(Estimate.DeliveryMethod.SHARE_LINK, decoded.delivery_method)
    assertEquals(DeliveryMethodV2.SHARE_MANUALLY, DeliveryMethodV2.from(decoded.delivery_method))
  }

  @Test fun anUnknownChoiceIsTheInvoiceUnknownMethod() {
    assertEquals(DeliveryMethod.UNKNOWN_DELIVERY_METHOD, DeliveryMethodV2.UNKNOWN.toInvoiceDeliveryMethod())
    assertEquals(DeliveryMethodV2.UNKNOWN, DeliveryMethodV2.from(DeliveryMethod.UNKNOWN_DELIVERY_METHOD))
  }

  /**
   * from throws IllegalStateException for UNSELECTED instead of returning UNKNOWN.
   */
  @Test(expected = IllegalStateException::class)
  fun anUnselectedEstimateMethodHasNoChoice() {
    DeliveryMethodV2.from(Estimate.DeliveryMethod.UNSELECTED)
  }
}
