/*
 * Drives ItemOptionAssignmentEngine through two flows. In the first, an option is added to an item
 * that already has variations. In the second, options are narrowed or removed so that variations
 * must be deleted. Each flow follows the engine's order: record the intended values or removals,
 * ask what would change, commit, then clean up the intended state. The helpers build options whose
 * values keep the given order, and variations that hold one value id per option. Every variation
 * starts named old, so any name read later was generated by the engine.
 */
package com.squareup.shared.catalog.engines.itemoptionassignment

import com.squareup.api.items.ItemOptionValueForItemVariation
import com.squareup.items.assignitemoptions.getNumberOfExistingVariations
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue
import com.squareup.shared.catalog.models.CatalogItemVariation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The engine's rules: which combinations it offers, which variations it deletes, their names. */
class ItemOptionAssignmentEngineTest {
  /**
   * Each value records its option's id as well as its own, and the values are added in the order
   * passed.
   */
  private fun option(id: String, name: String, vararg values: Pair<String, String>) =
    CatalogItemOption.Builder().setId(id).setName(name).apply {
      values.forEach { (valueId, valueName) ->
        addValue(
          CatalogItemOptionValue.Builder().setId(valueId).setItemOptionID(id).setName(valueName)
            .build()
        )
      }
    }.build()

  private val size = option("size", "Size", "s" to "Small", "m" to "Medium", "l" to "Large")
  private val colour = option("colour", "Colour", "red" to "Red", "blue" to "Blue")

  private fun variation(vararg pairs: Pair<String, String>) =
    CatalogItemVariation.Builder("item-1").setName("old").apply {
      pairs.forEach { (optionId, valueId) ->
        addOptionValue(
          ItemOptionValueForItemVariation.Builder().item_option_id(optionId)
            .item_option_value_id(valueId).build()
        )
      }
    }.build()

  private fun ItemOptionAssignmentEngine.names() = allVariations.map { it.name }

  @Test fun newOptionExtendsExistingVariationsAndCreatesTheMissingCombinations() {
    val engine = ItemOptionAssignmentEngine.create(
      listOf(variation("size" to "s"), variation("size" to "m")), listOf(size, colour)
    )
    // Only size counts as used, because the variations carry only size values; colour is known to
    // the engine but not used by the item.
    assertEquals(listOf(size), engine.itemOptionsUsedByItem)
    assertEquals(listOf(colour), engine.itemOptionsNotUsedByItem)

    engine.addOrReplaceIntendedValues(
      "colour", listOf(OptionValueIdPair("colour", "blue"), OptionValueIdPair("colour", "red"))
    )
    // Adding colour to an item that already has variations means the existing ones must take one
    // of its values.
    assertTrue(engine.shouldAddOptionToExistingVariations("colour"))
    assertFalse(engine.needsToDeleteVariations())
    val red = OptionValueIdPair("colour", "red")
    // Red goes to the existing variations, so only the blue ones are left to create; values
    // follow the option's order, options the item's order.
    val combinations = engine.generateCombinations(red)
    assertEquals(
      listOf(
        listOf(OptionValueIdPair("size", "s"), OptionValueIdPair("colour", "blue")),
        listOf(OptionValueIdPair("size", "m"), OptionValueIdPair("colour", "blue"))
      ),
      combinations.map { it.optionValueIdPairs }
    )

    // The existing Small and Medium variations take red and are renamed. The two blue combinations
    // become new variations, added after them.
    engine.updateExistingVariationsAndCreateNewVariations(red, combinations)
    engine.cleanUpIntendedOptionsAndValues()
    assertEquals(
      listOf("Small, Red", "Medium, Red", "Small, Blue", "Medium, Blue"), engine.names()
    )
    assertEquals(listOf(size, colour), engine.itemOptionsUsedByItem)
    // After cleanup there are no intended values left, so with no value passed there is nothing to
    // combine.
    assertFalse(engine.canGenerateCombinations(null))

    // The engine survives its byte form.
    val restored = ItemOptionAssignmentEngine.fromByteArray(engine.toByteArray())
    // The engines are compared through variation names and the options' backing objects, not by
    // equality of the engines themselves.
    assertEquals(engine.names(), restored.names())
    assertEquals(
      engine.allItemOptions.map { it.backingObject }, restored.allItemOptions.map { it.backingObject }
    )
  }

  @Test fun droppedValuesAndRemovedOptionsDeleteTheirVariations() {
    val engine = ItemOptionAssignmentEngine.create(
      listOf(
        variation("size" to "s", "colour" to "red"),
        variation("size" to "s", "colour" to "blue"),
        variation("size" to "m", "colour" to "red"),
        variation("size" to "m", "colour" to "blue")
      ),
      listOf(size, colour)
    )
    // Four variations, one for each size and colour pair, all count as existing before any change
    // is intended.
    assertEquals(4, engine.getNumberOfExistingVariations())

    // Keeping only Small deletes both Medium variations.
    engine.addOrReplaceIntendedValues("size", listOf(OptionValueIdPair("size", "s")))
    // The names of the doomed variations are generated from their values, in option order and
    // joined by a comma and space.
    assertEquals(
      listOf("Medium, Red", "Medium, Blue"),
      engine.findAllVariationsToDelete().map { engine.generateVariationNameWithOptionValueCombination(it) }
    )
    // The count already drops to 2 before any commit, so variations marked for deletion are left
    // out of it.
    assertEquals(2, engine.getNumberOfExistingVariations())
    engine.cleanUpIntendedOptionsAndValues()

    // Removing colour leaves one variation per size; the rest repeat them and go.
    engine.intendToRemoveOptionFromItem("colour")
    // Without colour, the two Small variations become duplicates, and so do the two Medium ones,
    // so one of each pair is deleted.
    assertEquals(2, engine.findAllVariationsToDelete().size)
    // Committing deletes those two and strips colour from the survivors, which are then renamed
    // from their size value alone.
    engine.commitDeletionOfVariationsAndUpdateExistingVariations()
    engine.cleanUpIntendedOptionsAndValues()
    assertEquals(listOf("Small", "Medium"), engine.names())
    assertEquals(listOf(size), engine.itemOptionsUsedByItem)
    // The values in use are keyed by option id and listed by uid, in the option's own order.
    assertEquals(
      mapOf("size" to listOf("s", "m")),
      engine.itemOptionValuesInUseByOptionIds.mapValues { (_, values) -> values.map { it.uid } }
    )
  }
}
