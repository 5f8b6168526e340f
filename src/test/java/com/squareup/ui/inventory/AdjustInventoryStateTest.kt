/*
 * Takes an AdjustInventoryState through start, reason selection and failure. It then round-trips
 * the state through a Parcel and checks that the failed batch request and the sold-out expiry come
 * back equal.
 */
package com.squareup.ui.inventory

import android.os.Parcel
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest
import com.squareup.protos.client.InventoryAdjustmentReason
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class AdjustInventoryStateTest {
  @Test fun aFailedAdjustmentKeepsItsBatchRequestAndSoldOutExpiryAcrossAParcel() {
    // A fixed instant, so equality after the round trip doesn't depend on the clock.
    val expiry = Instant.ofEpochSecond(1_700_000_000L)
    val batchRequest = BatchAdjustVariationInventoryRequest.Builder()
      .idempotency_token("adjustment-1")
      .build()
    val state = AdjustInventoryState.createAdjustInventoryState()
    state.startAdjustInventory(
      "variation-1", "token-1", true, expiry, true, BigDecimal.TEN, null, 0, ""
    )
    state.selectReasonToAdjustInventory(
      AdjustInventoryController.StockAdjustmentReason(0, InventoryAdjustmentReason.RECEIVED, false)
    )
    state.failToAdjustInventory(batchRequest)

    val parcel = Parcel.obtain()
    try {
      state.writeToParcel(parcel, 0)
      // Rewound so that CREATOR reads from the first byte written. The parcel is recycled in
      // finally even when an assertion fails.
      parcel.setDataPosition(0)

      val read = AdjustInventoryState.CREATOR.createFromParcel(parcel)

      assertEquals(batchRequest, read.getBatchRequest())
      assertEquals(expiry, read.getSoldOutExpirationTime())
    } finally {
      parcel.recycle()
    }
  }
}
