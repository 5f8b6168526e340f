package com.squareup.jailkeeper

import com.squareup.api.items.Item
import com.squareup.cogs.Cogs
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

/**
 * Waits for the jail to be unlocked, then reports whether Cogs holds any regular items.
 */
class RealCogsItemsHelper @Inject constructor(
  private val cogs: Provider<Cogs>,
  private val jailKeeper: JailKeeper
) : CogsItemsHelper {
  override fun hasItems(): Single<Boolean> {
    // Waits for the first true; if the source completes without one, the Single fails with
    // NoSuchElementException instead of reporting false.
    return jailKeeper.isJailUnlocked()
        .filter { it }
        .take(1)
        .singleOrError()
        .flatMap {
          cogs.get()
              .asSingle { local -> local.countItems(listOf(Item.Type.REGULAR)) }
              .map { itemCount -> itemCount > 0 }
        }
  }
}
