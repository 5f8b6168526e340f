/*
 * Drives a RealSurchargeAdapter over an empty order with every feature flag off. It adds, voids,
 * replaces and removes fixed-amount custom surcharges. Indexes given to the adapter count only the
 * surcharges that are not voided. The order's own customSurcharges list still holds voided
 * entries, marked deleted. The second test checks that a replacement is found by position, so an
 * earlier surcharge equal to the target is left untouched.
 */
package com.squareup.payment.surcharge

import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.Surcharge.CustomSurcharge
import com.squareup.payment.Order
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RealSurchargeAdapterTest {
  /**
   * Builds a fixed-amount custom surcharge in cents. Both its line-item client id and its catalog
   * surcharge id are the given id.
   */
  private fun surcharge(id: String, cents: Long) = CustomSurcharge(
      SurchargeLineItem.Builder()
          .surcharge_line_item_id_pair(IdPair.Builder().client_id(id).build())
          .backing_details(
              SurchargeLineItem.BackingDetails.Builder()
                  .surcharge(
                      com.squareup.api.items.Surcharge.Builder()
                          .id(id)
                          .amount(Money(cents, CurrencyCode.USD))
                          .build()
                  )
                  .build()
          )
          .build()
  )

  /**
   * Reports every feature as disabled, both through the observable and through the synchronous
   * check.
   */
  private val features = object : Features {
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun isEnabled(feature: Features.Feature) = false
  }

  @Test fun surchargesAreAddressedByTheirPlaceAmongThoseNotVoided() {
    val order = Order.Builder.forPayment("user", CurrencyCode.USD, RoundingType.BANKERS).build()
    val adapter = RealSurchargeAdapter(order, features)
    adapter.addCustomSurcharge(surcharge("delivery", 300))
    adapter.addCustomSurcharge(surcharge("packing", 100))
    adapter.addCustomSurcharge(surcharge("service", 200))

    // With true, index 0 (delivery) is voided, not dropped. It disappears from the non-voided list
    // but stays in the order, flagged as deleted.
    adapter.removeCustomSurcharge(0, true)
    assertEquals(listOf("packing", "service"), adapter.nonVoidedCustomSurcharges.map { it.id() })
    assertTrue(order.customSurcharges.first().isDeleted)

    // Among the non-voided surcharges (packing, service), index 1 is service, so only service's
    // amount changes, from 200 to 250.
    adapter.replaceSurcharge(surcharge("service", 250), 1)
    assertEquals("service", adapter.getCustomSurchargeIdByIndex(1))
    assertEquals(250L, adapter.nonVoidedCustomSurcharges[1].amount())

    // With false, index 0 among the non-voided surcharges (packing) is removed from the order
    // entirely. The voided delivery entry stays, which leaves delivery and service.
    adapter.removeCustomSurcharge(0, false)
    assertEquals(listOf("delivery", "service"), order.customSurcharges.map { it.id() })
  }

  @Test fun replacingTheSecondOfTwoEqualSurchargesLeavesTheFirstAlone() {
    val order = Order.Builder.forPayment("user", CurrencyCode.USD, RoundingType.BANKERS).build()
    val adapter = RealSurchargeAdapter(order, features)
    adapter.addCustomSurcharge(surcharge("service", 200))
    adapter.addCustomSurcharge(surcharge("service", 200))

    // The two surcharges share an id and an amount, so the replacement must pick the second by its
    // index. The expected amounts are 200 then 250.
    adapter.replaceSurcharge(surcharge("service", 250), 1)
    assertEquals(listOf(200L, 250L), adapter.nonVoidedCustomSurcharges.map { it.amount() })
  }
}
