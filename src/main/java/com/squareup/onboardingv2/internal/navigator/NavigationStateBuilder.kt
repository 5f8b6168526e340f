package com.squareup.onboardingv2.internal.navigator

import android.os.Parcelable

/**
 * Used to ensure that navigation changes are made in the proper order.
 */
internal class NavigationStateBuilder(private val startKey: Parcelable) {
  /**
   * lateinit: calling build() before on() throws UninitializedPropertyAccessException.
   */
  private lateinit var onKey: Parcelable
  private val accessed = mutableSetOf<Parcelable>()

  /**
   * The key the navigator is currently on. Subsequent calls to [traversed] are "traversed to" from
   * the provided [key].
   */
  fun on(key: Parcelable): NavigationStateBuilder {
    onKey = key
    // The current key is always recorded as accessed, alongside any traversed keys.
    accessed.add(key)
    return this
  }

  /**
   * Declares a traversal to the following [keys].
   */
  fun traversed(vararg keys: Parcelable): NavigationStateBuilder {
    accessed.addAll(keys.toSet())
    return this
  }

  /**
   * Makes the current state of the [NavigationState] iteration the active state.
   */
  fun build(): NavigationState {
    // The built state holds a copy of this builder's set, so later on() or traversed() calls do not
    // change it.
    return NavigationState(key = onKey, startKey = startKey, accessed = accessed.toMutableSet())
  }
}
