package com.squareup.ui.market.ui.extensions

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

internal fun <T, V> Delegates.notNull(onChanged: (oldView: V?, newView: V) -> Unit):
    CustomNotNullDelegate<T, V> {
  return CustomNotNullDelegate(onChanged)
}

/**
 * Bind a View to be kept as view children at [id].
 */
internal fun <T: ViewGroup, V: View> T.keepAsChildren(
  @IdRes id: Int
): ReadWriteProperty<T, V> {
  // The old view is detached before the new one is given the id and added, so only one child holds
  // the id at a time.
  return Delegates.notNull { oldValue, newValue ->
    removeView(oldValue)
    newValue.id = id
    addView(newValue)
  }
}

/**
 * Bind a View to be kept as view children at [id].
 */
internal fun <T: ViewGroup, V: View> T.keepAsOptionalChildren(
  @IdRes id: Int
): ReadWriteProperty<Any?, V?> {
  // Starts as null; assigning null removes the current view and adds nothing.
  return Delegates.observable<V?>(null) { _, oldValue, newValue ->
    removeView(oldValue)
    newValue?.apply {
      this.id = id
      addView(this)
    }
  }
}
