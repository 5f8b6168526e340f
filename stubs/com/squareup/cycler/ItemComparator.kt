// Stand-in for the cycler library's ItemComparator: tells an update which old and new items are
// the same row, and whether a row's content changed (and how).
package com.squareup.cycler

interface ItemComparator<T> {
  fun areSameIdentity(oldItem: T, newItem: T): Boolean
  fun areSameContent(oldItem: T, newItem: T): Boolean
  /** What changed in a row, for a partial rebind; null rebinds it in full. */
  fun getChangePayload(oldItem: T, newItem: T): Any? = null
}
