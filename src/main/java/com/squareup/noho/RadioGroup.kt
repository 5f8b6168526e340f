package com.squareup.noho

import android.widget.Checkable

/**
 * A [CheckableGroup] where at most one item is selected: checking an item unchecks the others.
 */
public class RadioGroup<K : Checkable, V>(
  attacher: ListenerAttacher<K>,
  vararg initialCheckables: Pair<K, V>
) : CheckableGroup<K, V>(attacher, *initialCheckables) {

  /** The checked item, or null; setting it checks that item (null unchecks all). */
  public var selected: K?
    get() = selectedItems.firstOrNull()
    set(value) {
      if (value == null) {
        selectedItems.toList().forEach { it.isChecked = false }
      } else {
        value.isChecked = true
      }
    }

  /** The value of the checked item, or null; setting it checks the item holding that value. */
  public var selectedValue: V?
    get() = selected?.let { items[it] }
    set(value) {
      selected = value?.let { v -> items.entries.firstOrNull { it.value == v }?.key }
    }

  override fun onItemChanging(checkable: K, checked: Boolean) {
    if (checked) {
      selectedItems.filter { it != checkable }.forEach {
        it.isChecked = false
        selectedItems.remove(it)
      }
    }
  }
}
