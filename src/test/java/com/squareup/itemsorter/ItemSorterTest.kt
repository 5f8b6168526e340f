/*
 * Exercises ItemSorter's grouping and sorting with minimal test types: an Option whose id is its
 * name and an immutable Item whose option can be replaced. Items are placed with two fixed
 * options, For Here with ordinal 0 and To Go with ordinal 1, using the cart's option and a US
 * locale.
 */
package com.squareup.itemsorter

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class ItemSorterTest {
  private class Option(
    override val name: String,
    override val ordinal: Int
  ) : SortableDiningOption() {
    /**
     * The id is the name, so two options with the same name count as the same option.
     */
    override val id: String get() = name
  }

  private data class Item(
    val label: String,
    val option: Option?
  ) : SortableItem<Item, Option> {
    override val selectedDiningOption: Option? get() = option

    /**
     * Setting an option returns a new Item, which lets the sorter give an item the cart's option
     * without changing the input list.
     */
    override fun setSelectedDiningOption(diningOption: Option): Item = copy(option = diningOption)
  }

  private val forHere = Option("For Here", 0)
  private val toGo = Option("To Go", 1)

  @Test fun itemsOfTheCartOptionComeFirstThenEachOtherOptionInItsOwnGroup() {
    // With For Here as the cart's option: b has no option and joins the For Here group, c is in it
    // already, and a and d go to To Go.
    val groups = ItemSorter.groupItemsByDiningOption(
        listOf(Item("a", toGo), Item("b", null), Item("c", forHere), Item("d", toGo)),
        forHere,
        Locale.US
    )

    assertEquals(listOf(forHere, toGo), groups.map { it.diningOption })
    assertEquals(listOf("b", "c"), groups[0].items.map { it.label })
    assertEquals(listOf("a", "d"), groups[1].items.map { it.label })
    // An item without an option of its own takes the cart's.
    assertEquals(forHere, groups[0].items[0].option)
  }

  @Test fun otherOptionsFollowTheirOrdinal() {
    val delivery = Option("Delivery", 2)
    val sorted = ItemSorter.sortItemsByDiningOption(
        listOf(Item("a", delivery), Item("b", toGo)),
        forHere,
        Locale.US
    )

    // Neither item uses the cart's option, so they are ordered by ordinal: To Go (1) comes before
    // Delivery (2).
    assertEquals(listOf("b", "a"), sorted.map { it.label })
  }
}
