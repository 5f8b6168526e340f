/*
 * Checks three things about the Connect v2 catalog models. It checks how the CatalogConnectV2Item
 * builder adds, replaces and removes options and variations. It checks that an item survives
 * encoding and decoding as a CatalogObject. It checks that a CatalogUpdateEvent batch tells an
 * option value apart from an item by model type. The helpers wrap bare CatalogObjects of the right
 * type so they can serve as variations and options.
 */
package com.squareup.shared.catalog.connectv2.models

import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItem
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/**
 * The committed Connect v2 item model: its builder's option and variation rules, and the item
 * surviving the wire.
 */
class CatalogConnectV2ItemTest {
  /**
   * Only the id and an optional image are set; the image lets a replacement be told apart from the
   * entry it replaced.
   */
  private fun variation(id: String, image: String? = null) = CatalogConnectV2ItemVariation(
    CatalogObject.Builder().type(CatalogObjectType.ITEM_VARIATION).id(id).image_id(image).build()
  )

  private fun option(id: String) =
    CatalogItemOption(CatalogObject.Builder().type(CatalogObjectType.ITEM_OPTION).id(id).build())

  @Test fun builderKeepsOneEntryPerOptionAndReplacesVariationsInPlace() {
    val item = CatalogConnectV2Item.Builder()
      .setId("item-1")
      .setName("Tea")
      .addOption(option("size"))
      .addOption(option("size"))
      .addOption(option("colour"))
      .addOrReplaceVariation(variation("small"))
      .addOrReplaceVariation(variation("large"))
      .addOrReplaceVariation(variation("small", image = "img"))
      .removeVariationWithId("unknown")
      .build()

    // The second size option adds no entry, and options keep the order in which they were first
    // added.
    assertEquals(listOf("size", "colour"), item.allItemOptionIds)
    // Replacing small with the copy that has an image keeps small in its original first slot
    // instead of moving it to the end. Removing an id that isn't present changes nothing.
    assertEquals(listOf("small", "large"), item.allVariations.map { it.id })
    assertEquals("img", item.allVariations[0].backingObject.image_id)
    // Unset text reads as empty; the product type falls back to the default.
    assertEquals("", item.abbreviation)
    assertEquals(CatalogItem.DEFAULT_PRODUCT_TYPE, item.productType)

    // newBuilder starts from the built item, so the name carries over. A new option object with
    // the same id is enough to remove size.
    val edited = item.newBuilder().removeOption(option("size")).removeVariationWithId("small").build()
    assertEquals(listOf("colour"), edited.allItemOptionIds)
    assertEquals(listOf("large"), edited.allVariations.map { it.id })
    assertEquals("Tea", edited.name)
  }

  @Test fun itemSurvivesEncodingAndAnObjectWithoutItemDataIsRefused() {
    val item = CatalogConnectV2Item.Builder().setId("item-1").setName("Tea").setCategoryId("drinks")
      .addOrReplaceVariation(variation("small")).build()
    val bytes = CatalogObject.ADAPTER.encode(item.backingObject)
    // The decoded bytes are wrapped again, which shows that name, category, id and the nested
    // variations all live in the backing object.
    val decoded = CatalogConnectV2Item(CatalogObject.ADAPTER.decode(bytes))
    assertEquals(listOf("Tea", "drinks", "item-1"), listOf(decoded.name, decoded.categoryId, decoded.id))
    assertEquals(listOf("small"), decoded.allVariations.map { it.id })

    // An object without item data makes the constructor throw a NullPointerException. The empty
    // catch is the passing path, and fail() is reached only if nothing is thrown.
    try {
      CatalogConnectV2Item(CatalogObject.Builder().id("bare").build())
      fail()
    } catch (expected: NullPointerException) {
    }
  }

  @Test fun anUpdatedOptionValueIsToldApartByItsType() {
    val value = CatalogItemOptionValue.Builder().setId("small").setName("Small").build()
    val event = CatalogUpdateEvent.Batch(listOf(value), null)

    // The batch holds only an option value, so it reports nothing of type ITEM.
    assertEquals(false, event.hasOneOf(CatalogModelObjectType.ITEM))
    assertEquals(true, event.hasOneOf(CatalogModelObjectType.ITEM_OPTION_VALUE))
  }
}
