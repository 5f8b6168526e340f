package com.squareup.checkout.v2.analytics

/** The order entry tab a merchant tapped. */
sealed class TabType {
  data class CustomTab(val identifier: String) : TabType()
  object KeypadTab : TabType()
  object LibraryTab : TabType()
  object FavoritesTab : TabType()
}
