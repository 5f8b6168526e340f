package com.squareup.librarylist

import com.f2prateek.rx.preferences2.Preference
import com.squareup.librarylist.LibraryListState.Filter.ALL_CATEGORIES
import com.squareup.librarylist.LibraryListState.Filter.ALL_ITEMS
import com.squareup.util.Device
import javax.inject.Inject

/**
 * Keeps checkout's library list state in [holderSetting]. A phone has no category overview, so
 * there the list starts at (and falls back to) all items instead of all categories.
 */
class CheckoutLibraryListStateSaver @Inject constructor(
  private val holderSetting: Preference<CheckoutLibraryListState>,
  private val device: Device
) {
  fun load(): CheckoutLibraryListState {
    val saved = if (holderSetting.isSet) holderSetting.get() else null
    return when {
      saved == null -> defaultState()
      saved.filter == ALL_CATEGORIES && device.isPhone() -> defaultState()
      else -> saved
    }
  }

  fun save(state: CheckoutLibraryListState) {
    holderSetting.set(state)
  }

  fun defaultState(): CheckoutLibraryListState =
    CheckoutLibraryListState(if (device.isPhone()) ALL_ITEMS else ALL_CATEGORIES)
}
