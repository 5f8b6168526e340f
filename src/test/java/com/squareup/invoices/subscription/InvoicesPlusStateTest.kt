/*
 * Checks isEffectivelyActive on InvoicesPlusState values read back after a Wire encode and decode
 * of the unit metadata. It also checks that the placeholder state is refused with an
 * IllegalStateException.
 */
package com.squareup.invoices.subscription

import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InvoicesPlusStateTest {
  /**
   * Wraps the state in a subscription plan inside unit metadata and reads it back after encoding
   * and decoding, so each assertion sees the state as it arrives from the wire.
   */
  private fun stateFromTheWire(state: InvoicesPlusState): InvoicesPlusState {
    val details = UnitMetadataDisplayDetails.Builder()
      .subscription_plan(InvoicesSubscriptionPlan.Builder().invoices_plus_state(state).build())
      .build()
    return UnitMetadataDisplayDetails.ADAPTER.decode(UnitMetadataDisplayDetails.ADAPTER.encode(details))
      .subscription_plan.invoices_plus_state
  }

  @Test fun aTrialOrAnUnsupportedUnitCountsAsActive() {
    assertTrue(stateFromTheWire(InvoicesPlusState.FREE_TRIAL).isEffectivelyActive())
    assertTrue(stateFromTheWire(InvoicesPlusState.SAAS_UNSUPPORTED).isEffectivelyActive())
  }

  @Test fun aDowngradedUnitIsNotActive() {
    assertFalse(stateFromTheWire(InvoicesPlusState.DOWNGRADED).isEffectivelyActive())
  }

  /**
   * The test passes only if the call throws IllegalStateException; returning any value fails it.
   */
  @Test(expected = IllegalStateException::class)
  fun thePlaceholderStateIsRefused() {
    InvoicesPlusState.INVOICES_PLUS_STATE_DO_NOT_USE.isEffectivelyActive()
  }
}
