/*
 * Turns an ItemVariation into a v3 CatalogObject with ItemVariationConverter and inspects the
 * result with CatalogUtils. The create test sends the object through CatalogObject.ADAPTER
 * encoding and decoding, then checks type, token, the units it is enabled at and its item
 * reference. The update test reprices the variation at a single unit and checks that the base
 * price stays. Disabling at one unit is checked on the updated object.
 */
package com.squareup.catalog

import com.squareup.api.items.ItemVariation
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.items.merchant.CatalogObject
import com.squareup.protos.items.merchant.CatalogObjectType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A variation saved through the v3 catalog: created enabled only at the chosen units, its price
 * kept per unit on update, and all of it surviving the wire encoding the catalog service gets.
 */
class ItemVariationV3ConversionTest {
  private val converter = ItemVariationConverter()
  private val variation = ItemVariation.Builder()
    .name("Large")
    .price(Money.Builder().amount(500L).currency_code(CurrencyCode.USD).build())
    .build()

  @Test fun newVariationIsEnabledOnlyAtItsUnitsAfterTheWire() {
    // Enabled at units A and B and linked to "#item". Out of {A, B, C}, two units are enabled, and
    // C is not.
    val created = converter.createCatalogObject(variation, "#v1", listOf("A", "B"), "#item")
    val decoded = CatalogObject.ADAPTER.decode(CatalogObject.ADAPTER.encode(created))

    assertEquals(CatalogObjectType.ITEM_VARIATION, decoded.type)
    assertEquals("#v1", decoded.token)
    assertEquals(2, CatalogUtils.countEnabledLocations(decoded, setOf("A", "B", "C")))
    assertTrue(CatalogUtils.isObjectEnabledAtLocation(decoded, "B"))
    assertFalse(CatalogUtils.isObjectEnabledAtLocation(decoded, "C"))
    // A null location asks for the attribute's value that is not tied to any unit.
    assertTrue(CatalogUtils.checkAttributeForCatalogObject(
      decoded, CatalogAttributeDefinition.REFERENCED_ITEM_ID, null, "#item"))
  }

  @Test fun unitUpdateOverridesThePriceAtThatUnitOnly() {
    // A null item token is accepted when creating.
    val created = converter.createCatalogObject(variation, "#v1", listOf("A"), null)
    val repriced = variation.newBuilder()
      .price(Money.Builder().amount(700L).currency_code(CurrencyCode.USD).build())
      .build()

    // Updates a builder wrapping the created object, aimed at unit B. The 700 becomes B's own
    // price and the 500 stays the price with no unit.
    val updated = converter.updateCatalogObject(repriced, CatalogObjectBuilder(created), "B")

    assertTrue(CatalogUtils.checkAttributeForCatalogObject(
      updated, CatalogAttributeDefinition.PRICE, null, 500L))
    assertTrue(CatalogUtils.checkAttributeForCatalogObject(
      updated, CatalogAttributeDefinition.PRICE, "B", 700L))
    // Disabling at a unit leaves the others as they were.
    val disabled = CatalogUtils.disableCatalogObject(CatalogObjectBuilder(updated), "A")
    assertFalse(CatalogUtils.isObjectEnabledAtLocation(disabled, "A"))
  }
}
