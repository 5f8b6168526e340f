/*
 * Checks the estimate display-state mapping after a Wire round trip and its fallback for a state
 * that has no row. It also checks which states isEditable refuses.
 */
package com.squareup.invoices.estimates

import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EstimateDisplayStateTest {
  @Test fun aDeliveredEstimateFromTheWireShowsAsPending() {
    val details = EstimateDisplayDetails.Builder()
      .display_state(DisplayState.DELIVERED)
      .selected_package_token("package-1")
      .build()

    // Encoding and then decoding through the Wire adapter shows that the state and the package
    // token survive the wire unchanged.
    val decoded = EstimateDisplayDetails.ADAPTER.decode(EstimateDisplayDetails.ADAPTER.encode(details))

    assertEquals(details, decoded)
    assertEquals(EstimateDisplayState.PENDING, EstimateDisplayState.forEstimateDisplayState(decoded.display_state))
  }

  @Test fun aStateWithoutARowShowsAsUnknown() {
    // UNPUBLISHED has no row of its own, so the mapping falls back to UNKNOWN.
    assertEquals(EstimateDisplayState.UNKNOWN, EstimateDisplayState.forEstimateDisplayState(DisplayState.UNPUBLISHED))
  }

  @Test fun invoicedAndCanceledEstimatesAreNotEditable() {
    assertFalse(DisplayState.INVOICED.isEditable())
    assertFalse(DisplayState.CANCELED.isEditable())
    assertTrue(DisplayState.EXPIRED.isEditable())
  }
}
