/*
 * Fills LibraryTable and ItemVariationLookupTable in one in-memory database with two items and
 * three variations. It then registers the reader on a helper over that same database, so queries
 * see exactly these rows. The stored SKUs are "abc-1", "XYZ-2" and "ABC-1", so one code differs
 * only in case and sits on both a regular item and a gift card. The tests cover lookup by SKU or
 * GTIN within the asked item types, deletion from the lookup table, and duplicate search for an
 * item being edited.
 */
package com.squareup.shared.catalog.synthetictables

import android.database.sqlite.SQLiteDatabase
import com.squareup.api.items.Item
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.android.RealSQLDatabase
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierType.GTIN
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierType.SKU
import com.squareup.shared.sql.DatabaseHelper
import com.squareup.shared.sql.SQLDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Scanning a code finds the variations that carry it, as the sale and the items applet ask. */
@RunWith(RobolectricTestRunner::class)
class ItemVariationLookupTableReaderTest {
  private val sqlite = SQLiteDatabase.create(null)
  private val db = RealSQLDatabase(sqlite)
  private val libraryTable = LibraryTable.instance()
  private val lookupTable = ItemVariationLookupTable()
  /**
   * The reader is built over the two table instances, and it can only query after onRegistered in
   * init gives it a database.
   */
  private val reader = ItemVariationLookupTableReader(lookupTable, libraryTable)

  private val coffee = CatalogItem.Builder().setName("Coffee").build()
  private val card = CatalogItem.Builder(Item.Type.GIFT_CARD).setName("Gift Card").build()
  /**
   * The small coffee and the gift card variation carry "abc-1" and "ABC-1", the same code once
   * case is ignored.
   */
  private val small = variation(coffee, "Small", 0, "abc-1", 250L)
  /**
   * The GTIN is added through newBuilder, so large keeps the name, ordinal, SKU and price set by
   * variation().
   */
  private val large = variation(coffee, "Large", 1, "XYZ-2", 400L).newBuilder()
      .setGtin("0123456789012").build()
  private val cardVariation = variation(card, "Card", 0, "ABC-1", 1000L)

  init {
    libraryTable.create(db)
    lookupTable.create(db)
    val objects = listOf(coffee, card, small, large, cardVariation)
    // Both tables receive the same object list with nothing deleted, so every variation has its
    // item's library row.
    libraryTable.applyUpdates(db, objects, emptyList())
    lookupTable.applyUpdates(db, objects, emptyList())
    // This registration must happen after the rows are written and before any query.
    reader.onRegistered(object : DatabaseHelper {
      override fun getReadableDatabase(): SQLDatabase = db
      override fun getWritableDatabase(): SQLDatabase = db
      override fun close() = Unit
    })
  }

  @After fun close() = sqlite.close()

  @Test fun skuMatchesIgnoringCaseWithinTheItemTypesAsked() {
    // Searching "ABC-1" with only REGULAR asked matches the coffee's "abc-1" and leaves out the
    // gift card variation.
    val found = reader.getInfoForIdentifier("ABC-1", setOf(SKU), listOf(Item.Type.REGULAR))

    assertEquals(1, found.size)
    val info = found[0]
    assertEquals(SKU, info.identifierType)
    // The stored form of the code, "abc-1", is returned, not the form that was searched.
    assertEquals("abc-1", info.identifier)
    assertEquals(coffee.id, info.itemId)
    assertEquals(small.id, info.variationId)
    assertEquals("Coffee", info.itemName)
    assertEquals("Small", info.variationName)
    assertEquals(Money(250L, CurrencyCode.USD), info.variationPrice)
    assertEquals(Item.Type.REGULAR, info.type)
    // Coffee has two variations, Small and Large, so the match is not a single-variation item.
    assertEquals(false, info.isSingleVariation)

    // With gift cards asked too, the gift card carrying the same SKU is found as well.
    val withCards = reader.getInfoForIdentifier(
        "abc-1", setOf(SKU), listOf(Item.Type.REGULAR, Item.Type.GIFT_CARD)
    )
    // With gift cards also asked, both items match, the coffee first and the gift card second.
    assertEquals(listOf("Coffee", "Gift Card"), withCards.map { it.itemName })
    // The gift card item has only one variation.
    assertEquals(true, withCards[1].isSingleVariation)
  }

  @Test fun gtinIsFoundOnlyWhenAskedAndDeletedVariationsAreGone() {
    // A GTIN value searched as a SKU alone finds nothing.
    assertTrue(
        reader.getInfoForIdentifier("0123456789012", setOf(SKU), listOf(Item.Type.REGULAR))
            .isEmpty()
    )
    val byGtin =
      reader.getInfoForIdentifier("0123456789012", setOf(SKU, GTIN), listOf(Item.Type.REGULAR))
    // With GTIN added to the asked types, the code matches the large variation as a GTIN.
    assertEquals(listOf(GTIN to large.id), byGtin.map { it.identifierType to it.variationId })

    // Only the lookup table receives the deletion, and that alone is enough for the GTIN to stop
    // matching.
    lookupTable.applyUpdates(db, emptyList(), listOf(large))
    assertTrue(
        reader.getInfoForIdentifier("0123456789012", setOf(GTIN), listOf(Item.Type.REGULAR))
            .isEmpty()
    )
  }

  @Test fun duplicateSkusAreFoundAgainstOtherItemsAndAcrossStockGroups() {
    // The edited item's own variations count as the editor holds them, not as stored.
    assertTrue(
        reader.findDuplicateIdentifierInfoForNormalizedIdentifiers(
            listOf("ABC-1"), SKU, coffee.id, "Coffee", listOf(Item.Type.REGULAR),
            mapOf(small.id to "Small"), mapOf(small.id to "ABC-1"), emptyMap()
        ).allDuplicateNormalizedIdentifiers.isEmpty()
    )

    // The item being edited here, "tea", is not stored. Its "hot" SKU ABC-1 collides with the
    // stored small coffee, while NEW-9 matches nothing.
    val info = reader.findDuplicateIdentifierInfoForNormalizedIdentifiers(
        listOf("ABC-1", "NEW-9"), SKU, "tea", "Tea", listOf(Item.Type.REGULAR),
        mapOf("hot" to "Hot", "iced" to "Iced"), mapOf("hot" to "ABC-1", "iced" to "NEW-9"),
        emptyMap()
    )
    assertEquals(listOf("ABC-1"), info.allDuplicateNormalizedIdentifiers)
    val byItem = info.getIdentifierLookupInfosByItemIdsForNormalizedIdentifier("ABC-1")
    // The edited item comes first, followed by the stored coffee.
    assertEquals(listOf("tea", coffee.id), byItem.keys.toList())
    assertEquals(listOf(small.id), byItem.getValue(coffee.id).map { it.variationId })
    // For the edited item, the variation name comes from the names map passed in, not from
    // storage.
    assertEquals(listOf("Hot"), byItem.getValue("tea").map { it.variationName })

    // A stock-by variation and a sell-by variation under it share a SKU without duplicating it.
    val names = mapOf("stock" to "Stock", "unit" to "Unit")
    // Both variations of the tea item are given the same SKU, T-1.
    val skus = mapOf("stock" to "T-1", "unit" to "T-1")
    // The last map ties "unit" to the "stock" variation, so their shared SKU is not reported as a
    // duplicate.
    assertTrue(
        reader.findDuplicateIdentifierInfoForItem(
            "tea", SKU, "Tea", listOf(Item.Type.REGULAR), names, skus,
            mapOf("stock" to listOf("unit"))
        ).allDuplicateNormalizedIdentifiers.isEmpty()
    )
    // Without that map, the same two variations report T-1 as a duplicate within the item.
    assertEquals(
        listOf("T-1"),
        reader.findDuplicateIdentifierInfoForItem(
            "tea", SKU, "Tea", listOf(Item.Type.REGULAR), names, skus, emptyMap()
        ).allDuplicateNormalizedIdentifiers
    )
  }

  /**
   * Builds a variation of the given item with its name, ordinal, SKU and a USD price in cents.
   */
  private fun variation(
    item: CatalogItem,
    name: String,
    ordinal: Int,
    sku: String,
    cents: Long
  ): CatalogItemVariation = CatalogItemVariation.Builder(item.id)
      .setName(name)
      .setOrdinal(ordinal)
      .setSku(sku)
      .setPrice(Money(cents, CurrencyCode.USD))
      .build()
}
