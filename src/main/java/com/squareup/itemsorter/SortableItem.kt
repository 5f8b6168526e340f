package com.squareup.itemsorter

/**
 * An item of a cart that may carry a dining option of its own, as [ItemSorter] sorts them. Setting
 * the option gives back the item that carries it.
 */
interface SortableItem<I : SortableItem<I, D>, D : SortableDiningOption> {
  val selectedDiningOption: D?

  fun setSelectedDiningOption(diningOption: D): I
}
