package com.squareup.noho

import android.widget.Checkable

/**
 * Hooks a [CheckableGroup] to the checked-state changes of its items [K].
 */
public interface ListenerAttacher<K : Checkable> {
  /** Calls [listener] with [item] and its new state whenever its checked state changes. */
  public fun attach(item: K, listener: (K, Boolean) -> Unit)

  /** Stops reporting the changes of [item]. */
  public fun detach(item: K)

  /** Attaches through [ListenableCheckable.onCheckedChange]. */
  public class ListenableCheckableAttacher<T : ListenableCheckable<T>> : ListenerAttacher<T> {
    override fun attach(item: T, listener: (T, Boolean) -> Unit) {
      item.onCheckedChange = listener
    }

    override fun detach(item: T) {
      item.onCheckedChange = null
    }
  }
}
