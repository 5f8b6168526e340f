@file:JvmName("HomeKt")

package com.squareup.ui.main

import com.squareup.container.ContainerTreeKey
import com.squareup.container.isBootstrapKey
import com.squareup.container.toList
import flow.History

/** Whether [key] is one of this [Home]'s screens. */
fun Home.contains(key: Any, currentHistory: History?): Boolean {
  return getHomeScreens(currentHistory).contains(key)
}

/**
 * Whether the history represents the home screens for this [Home].
 *
 * A history only represents home if its mapping to home screens matches
 * the history's contents and does not consist only of bootstrap screens.
 */
fun Home.isHome(navigationHistory: History): Boolean {
  val homeScreens = getHomeScreens(navigationHistory)
  // The whole screen list must match the history in order, so any extra or reordered frame makes
  // this false.
  return homeScreens == navigationHistory.toList() && !containsOnlyBootstrapScreens(
      homeScreens)
}

/** Create a History.Builder that contains the home screens. */
fun Home.buildUpon(currentHistory: History?): History.Builder {
  // currentHistory only goes to getHomeScreens; none of its frames are added here.
  return History.emptyBuilder()
      .addAll(getHomeScreens(currentHistory))
}

/** A shortcut for creating a [History] that represents this [Home]. */
fun Home.getHomeHistory(currentHistory: History?): History {
  return buildUpon(currentHistory).build()
}

/**
 * An empty list returns false, so an empty screen list is never rejected as bootstrap-only.
 */
private fun containsOnlyBootstrapScreens(screens: List<ContainerTreeKey>) = when {
  screens.isEmpty() -> false
  else -> screens.all(ContainerTreeKey::isBootstrapKey)
}
