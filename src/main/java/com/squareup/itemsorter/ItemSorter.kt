package com.squareup.itemsorter

import com.squareup.util.ComparisonChain
import java.util.Locale

/**
 * A class for sorting items by their DiningOptions based on a selected cart-level DiningOption.
 * Items without a specific DiningOption take the cart-level option.
 *
 * In order to assist the app in the presentation of an item cell, each grouped item has the
 * DiningOption of its group assigned as the SelectedDiningOption.
 */
object ItemSorter {
  /**
   * The linchpin here is that we want non-specific dining options to be sorted first and then
   * we want to group by specified dining options. The thought being that its better for the UI if
   * we show the non-specific options first, then the group of items with specified options.
   *
   * So to accomplish this, for `SortableItemWithDiningOption` we always apply the
   * `cartLevelDiningOption` to an item by default and use the `index` of the item for
   * duplicate group sorting.
   *
   * Once sorted, we can then group based on the `diningOption` of the `SortableItemWithDiningOption`.
   */
  @JvmStatic
  fun <I : SortableItem<I, D>, D : SortableDiningOption> groupItemsByDiningOption(
    items: List<I>,
    cartDiningOption: D,
    locale: Locale
  ): List<DiningOptionGroup<I, D>> {
    // Items with no option of their own take the cart option, and so do items whose option equals
    // it. Both count as cart-level, so they sort first together. The index keeps equal items in
    // their input order.
    val sortableItemsWithDiningOptions = items.mapIndexed { index, item ->
      SortableItemWithDiningOption(item, cartDiningOption, index)
    }.sorted()
    // Grouping only merges neighbours, so it relies on this sort placing equal options next to
    // each other.
    return splitByDiningOption(sortableItemsWithDiningOptions, locale)
  }

  /**
   * Returns the items from `groupItemsByDiningOption` flattened into a single list. See
   * `groupItemsByDiningOption` KDoc for details.
   */
  @JvmStatic
  fun <I : SortableItem<I, D>, D : SortableDiningOption> sortItemsByDiningOption(
    items: List<I>,
    cartDiningOption: D,
    locale: Locale
  ): List<I> = groupItemsByDiningOption(items, cartDiningOption, locale).flatMapTo(mutableListOf()) {
    // Groups come out in sort order, so cart-level items stay ahead of the option-specific ones.
    it.items
  }

  /**
   * Starts a new group whenever the option changes between neighbours. An empty input gives no
   * groups.
   */
  private fun <I : SortableItem<I, D>, D : SortableDiningOption> splitByDiningOption(
    sortableItemsWithDiningOptions: List<SortableItemWithDiningOption<I, D>>,
    locale: Locale
  ): List<DiningOptionGroup<I, D>> {
    var lastDiningOption: D? = null
    var currentItems = mutableListOf<I>()
    val diningOptionGroups = mutableListOf<DiningOptionGroup<I, D>>()

    for (sortableItemWithDiningOption in sortableItemsWithDiningOptions) {
      if (lastDiningOption != null) {
        // Options match when both ordinal and locale-uppercased name match, so names differing
        // only in case share a group.
        if (!lastDiningOption.sameDiningOption(sortableItemWithDiningOption.diningOption, locale)) {
          diningOptionGroups.add(DiningOptionGroup(lastDiningOption, currentItems))
          currentItems = mutableListOf()
        }
      }
      // The group's option is set on each item, and the returned item is what the group keeps.
      currentItems.add(
        sortableItemWithDiningOption.item.setSelectedDiningOption(sortableItemWithDiningOption.diningOption)
      )
      lastDiningOption = sortableItemWithDiningOption.diningOption
    }
    // Flushes the last run. After at least one item, lastDiningOption is no longer null here.
    if (currentItems.isNotEmpty()) {
      diningOptionGroups.add(DiningOptionGroup(lastDiningOption, currentItems))
    }
    return diningOptionGroups
  }

  private fun <D : SortableDiningOption> D.sameDiningOption(
    diningOption: D,
    locale: Locale
  ) = ordinal == diningOption.ordinal && name.uppercase(locale) == diningOption.name.uppercase(locale)

  data class DiningOptionGroup<I : SortableItem<I, D>, D : SortableDiningOption>(
    val diningOption: D?,
    val items: List<I>
  )

  private class SortableItemWithDiningOption<I : SortableItem<I, D>, D : SortableDiningOption>(
    internal val item: I,
    cartDiningOption: D,
    internal val index: Int
  ) : Comparable<SortableItemWithDiningOption<I, D>> {

    internal var diningOption: D
    internal var hasCartLevelDiningOption: Boolean

    init {
      val itemDiningOption = item.selectedDiningOption
      if (itemDiningOption != null) {
        // This uses plain equality, unlike the ordinal-and-name match used for grouping.
        hasCartLevelDiningOption = itemDiningOption == cartDiningOption
        diningOption = itemDiningOption as D
      } else {
        hasCartLevelDiningOption = true
        diningOption = cartDiningOption
      }
    }

    override fun compareTo(other: SortableItemWithDiningOption<I, D>): Int {
      // Cart-level items rank first (-1 before 1). Ties fall to the option, then to the original
      // index.
      return ComparisonChain.start()
        .compare(
          if (hasCartLevelDiningOption) -1 else 1,
          if (other.hasCartLevelDiningOption) -1 else 1
        )
        .compare(diningOption, other.diningOption)
        .compare(index, other.index)
        .result()
    }
  }
}
