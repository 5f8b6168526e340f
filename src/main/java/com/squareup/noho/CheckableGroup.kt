package com.squareup.noho

import android.widget.Checkable

/**
 * Tracks a group of [Checkable] items [K], each with an associated value [V], and which of them
 * are selected.
 *
 * @param attacher The object for attaching to [Checkable]s.
 */
public sealed class CheckableGroup<K : Checkable, V>(
  private val attacher: ListenerAttacher<K>,
  vararg initialCheckables: Pair<K, V>
) {
  /**
   * Duplicate detection relies on the checkable's `equals` and `hashCode`.
   */
  internal val items = mutableMapOf<K, V>()
  internal val selectedItems = mutableListOf<K>()
  /**
   * True while the group is changing items itself. Checked-state callbacks raised by those changes
   * are then ignored instead of being handled a second time.
   */
  private var updating = false
  private var listener: (() -> Unit)? = null

  init {
    initialCheckables.forEach {
      // The listener is still null here, so items that start checked are recorded without any
      // notification.
      attach(it)
    }
  }

  /**
   * Runs [block] while in "updating" mode, so that item changes made by it are not handled again,
   * and restores the previous mode afterwards.
   */
  private inline fun update(block: CheckableGroup<K, V>.() -> Unit) {
    // The previous value is restored rather than cleared, so a nested call doesn't end the outer
    // updating mode early.
    val prev = updating
    try {
      updating = true
      block()
    } finally {
      updating = prev
    }
  }

  /**
   * Like [update], but only runs [block] if we aren't already in "updating" mode.
   */
  private inline fun ifNotUpdating(block: CheckableGroup<K, V>.() -> Unit) {
    val prev = updating
    if (!updating) {
      try {
        updating = true
        block()
      } finally {
        updating = prev
      }
    }
  }

  /**
   * Registers the given item for a callback to this group, and registers for future updates
   * as well, which can be cancelled by removing the item via [detach].
   *
   * @param itemAndType The [Checkable] to register and watch for changes later, with its value.
   */
  public fun attach(itemAndType: Pair<K, V>) {
    val (checkable, type) = itemAndType
    attach(checkable, type)
  }

  /**
   * Registers the given item for a callback to this group, and registers for future updates
   * as well, which can be cancelled by removing the item via [detach].
   *
   * @param item The [Checkable] to register and watch for changes later.
   */
  public fun attach(item: K, value: V) {
    // Attaching the same item twice throws `IllegalArgumentException`.
    require(item !in items) {
      "$item ($value) is already included in the CheckableGroup."
    }
    items[item] = value
    attacher.attach(item) { checkable, isChecked -> onItemChange(checkable, isChecked) }
    // An item that is already checked counts as selected right away. `onItemChanging` runs inside
    // `update`, so whatever changes it makes don't re-enter `onItemChange`.
    if (item.isChecked) {
      update {
        onItemChanging(item, true)
        selectedItems.add(item)
        listener?.invoke()
      }
    }
  }

  /**
   * Detaches the given [Checkable] from this [CheckableGroup], notifying the listener if it was
   * selected.
   *
   * @param item The [Checkable] to de-register.
   */
  public open fun detach(item: K) {
    update {
      attacher.detach(item)
      items.remove(item)
      // The listener fires only when a selected item was removed.
      if (selectedItems.remove(item)) {
        listener?.invoke()
      }
    }
  }

  /**
   * Invoked when an item has changed its selection. Affects the logic employed by the container.
   */
  public open fun onItemChanging(checkable: K, checked: Boolean) = Unit

  /**
   * Invoked by a [Checkable] when it has changed its selection, which needs to trigger a change in
   * its behavior.
   */
  private fun onItemChange(item: K, isChecked: Boolean) {
    // Changes the group makes to items come back through here and are skipped while updating.
    ifNotUpdating {
      onItemChanging(item, isChecked)
      if (isChecked) {
        selectedItems.add(item)
      } else {
        selectedItems.remove(item)
      }
      listener?.invoke()
    }
  }

  /**
   * Select the given [item].
   */
  protected fun select(item: K) {
    update {
      // The listener fires only if the item was not already checked.
      val changed = !item.isChecked
      item.isChecked = true
      if (item !in selectedItems) selectedItems += item
      if (changed) {
        listener?.invoke()
      }
    }
  }

  /**
   * Sets the listener invoked when the selection changes. Listeners are not additive, so each call
   * replaces the previous one.
   */
  public fun onChange(listener: () -> Unit) {
    this.listener = listener
  }
}
