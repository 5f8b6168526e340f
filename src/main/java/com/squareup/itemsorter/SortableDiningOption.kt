package com.squareup.itemsorter

/**
 * A dining option ("For here", "To go") that items can be sorted and grouped by. Options sort by
 * their ordinal, then by name.
 */
abstract class SortableDiningOption : Comparable<SortableDiningOption> {
  abstract val id: String

  abstract val name: String

  abstract val ordinal: Int

  override fun compareTo(other: SortableDiningOption): Int {
    val byOrdinal = ordinal.compareTo(other.ordinal)
    return if (byOrdinal != 0) byOrdinal else name.compareTo(other.name)
  }
}
