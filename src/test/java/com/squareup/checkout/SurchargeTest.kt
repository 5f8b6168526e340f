/*
 * Builds Surcharge values from SurchargeLineItem protos and checks custom versus non-custom lists,
 * finding the auto gratuity, telling flat from percent, removing and reapplying taxes, and
 * conversion to a cart service charge. The lineItem helper gives each item its client id, a
 * backing type, a catalog surcharge with id "catalog-<id>" and name "Charge <id>", and one
 * additive 8% subtotal-phase tax per tax id.
 */
package com.squareup.checkout

import com.squareup.api.items.CalculationPhase
import com.squareup.api.items.Fee
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem.BackingDetails.BackingType
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SurchargeTest {
  private fun lineItem(
    id: String,
    type: BackingType,
    percentage: String? = null,
    cents: Long? = null,
    taxIds: List<String> = emptyList()
  ): SurchargeLineItem = SurchargeLineItem.Builder()
      .surcharge_line_item_id_pair(IdPair.Builder().client_id(id).build())
      .backing_details(
          SurchargeLineItem.BackingDetails.Builder()
              .backing_type(type)
              .surcharge(
                  com.squareup.api.items.Surcharge.Builder()
                      .id("catalog-$id")
                      .name("Charge $id")
                      .percentage(percentage)
                      .amount(cents?.let { Money(it, CurrencyCode.USD) })
                      .build()
              )
              .build()
      )
      .fee(taxIds.map { taxId ->
        FeeLineItem.Builder()
            .write_only_backing_details(
                FeeLineItem.BackingDetails.Builder()
                    .fee(
                        Fee.Builder()
                            .id(taxId)
                            .name("Tax $taxId")
                            .percentage("8")
                            .inclusion_type(Fee.InclusionType.ADDITIVE)
                            .calculation_phase(CalculationPhase.FEE_SUBTOTAL_PHASE)
                            .build()
                    )
                    .build()
            )
            .build()
      })
      .build()

  @Test fun customSurchargesKeepOnlyLiveCustomOnes() {
    // The list form of fromProto returns a map. Index 2 of its values is expected to be "c", so
    // the test relies on the map keeping input order.
    val surcharges = Surcharge.fromProto(
        listOf(
            lineItem("a", BackingType.CUSTOM_SURCHARGE, cents = 300),
            lineItem("b", BackingType.AUTO_GRATUITY, percentage = "18"),
            lineItem("c", BackingType.CUSTOM_SURCHARGE, percentage = "5")
        )
    ).values.toMutableList()
    // setDeleted returns a new surcharge, so it has to be written back into the list.
    surcharges[2] = surcharges[2].setDeleted()

    // The deleted "c" is dropped from customSurcharges. The auto gratuity "b" is the only
    // non-custom one.
    assertEquals(listOf("a"), surcharges.customSurcharges.map { it.id() })
    assertEquals(listOf("b"), surcharges.nonCustomSurcharges.map { it.id() })
    // id() is the line item's client id ("b"), not the catalog id "catalog-b".
    assertEquals("b", Surcharge.getAutoGratuity(surcharges)?.id())
  }

  @Test fun flatAndPercentSurchargesAreToldApart() {
    val flat = Surcharge.fromProto(lineItem("a", BackingType.CUSTOM_SURCHARGE, cents = 300))
    val percent = Surcharge.fromProto(lineItem("b", BackingType.CUSTOM_SURCHARGE, percentage = "5"))
    val zero = Surcharge.fromProto(lineItem("c", BackingType.CUSTOM_SURCHARGE, cents = 0))

    assertTrue(flat.flatAmountSurcharge)
    assertFalse(flat.percentSurcharge)
    assertTrue(percent.percentSurcharge)
    assertFalse(percent.flatAmountSurcharge)
    // A 0-cent amount does not count as a flat surcharge.
    assertFalse(zero.flatAmountSurcharge)
  }

  @Test fun aTaxTakenOffCanBePutBack() {
    val surcharge = Surcharge.fromProto(
        lineItem("a", BackingType.CUSTOM_SURCHARGE, cents = 300, taxIds = listOf("t1", "t2"))
    )

    // withoutTaxes returns a new surcharge: removing "t1" from {"t1", "t2"} leaves "t2".
    val without = surcharge.withoutTaxes(setOf("t1"))
    assertEquals(setOf("t2"), without.appliedTaxes().keys)

    // Reapplying works on the surcharge without taxes and brings "t1" back alongside "t2".
    val back = without.withReappliedTax("t1")
    assertEquals(setOf("t1", "t2"), back.appliedTaxes().keys)
  }

  @Test fun serviceChargeCarriesTheSurchargesValues() {
    val surcharge = Surcharge.fromProto(
        lineItem("a", BackingType.CUSTOM_SURCHARGE, cents = 300, taxIds = listOf("t1"))
    ) as Surcharge.CustomSurcharge

    val charge = surcharge.toCartServiceCharge(Money(300L, CurrencyCode.USD))

    // The service charge takes the client id "a", not the catalog id "catalog-a".
    assertEquals("a", charge.id)
    assertEquals("Charge a", charge.name)
    assertEquals(300L, charge.amount?.amount)
    assertEquals(setOf("t1"), charge.taxIds)
    // True because the surcharge still carries tax "t1".
    assertTrue(listOf(surcharge).hasTaxes)
  }
}
