package com.squareup.server.account.status.features

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class FlagsAndPermissionsTest {
  /** The flags as the server sends them: only what it sets, with the groups nested inside. */
  private fun received(): FlagsAndPermissions {
    val sent = FlagsAndPermissions.Builder()
      .auto_capture_payments(false)
      .prices(FlagsAndPermissions.Prices.Builder().enable_tax_engine(true).build())
      .orderhub(FlagsAndPermissions.OrderHub.Builder().can_display_activity_log(true).build())
      .giftcard(Giftcard.Builder().sell_egift_on_pos(true).build())
      .build()
    return FlagsAndPermissions.ADAPTER.decode(FlagsAndPermissions.ADAPTER.encode(sent))
  }

  @Test fun flagsTheServerLeftOutReadAsTheirDefaults() {
    val flags = received().populateDefaults()

    // A flag sent as false stays false even where its default is true.
    assertEquals(false, flags.auto_capture_payments)
    assertEquals(true, flags.prices!!.enable_tax_engine)
    assertEquals(false, flags.prices!!.enable_tax_basis)
    assertEquals(1000L, flags.prices!!.checkout_locking_spinner_delay_ms)
    assertEquals(true, flags.orderhub!!.can_display_activity_log)
    assertEquals(false, flags.orderhub!!.can_pay_for_unpaid_order)
    assertEquals(true, flags.giftcard!!.sell_egift_on_pos)
    assertEquals(false, flags.giftcard!!.configure_egift_on_pos)
    // Once filled, there is nothing left to fill.
    assertSame(flags, flags.populateDefaults())
  }

  @Test fun anOverlayChangesOnlyTheFlagsItSets() {
    val update = FlagsAndPermissions.Builder()
      .prices(FlagsAndPermissions.Prices.Builder().enable_tax_basis(true).build())
      .orderhub(FlagsAndPermissions.OrderHub.Builder().can_display_activity_log(false).build())
      .build()

    val flags = received().populateDefaults().overlay(update)

    assertEquals(false, flags.auto_capture_payments)
    // Groups are replaced whole by the overlay's group.
    assertEquals(true, flags.prices!!.enable_tax_basis)
    assertEquals(false, flags.orderhub!!.can_display_activity_log)
    assertEquals(true, flags.giftcard!!.sell_egift_on_pos)
  }
}
