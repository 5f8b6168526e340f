/*
 * Tells where a tapped item came from. Only favorites carries page position and edit-mode data.
 */
package com.squareup.checkout.v2.analytics

sealed class SourcePageIdentifier {
  data class FromFavorites(
      val pageIndex: Int,
      val totalPages: Int,
      val editModeEnabled: Boolean
  ) : SourcePageIdentifier()
  object FromLibrary : SourcePageIdentifier()
  object FromSomewhereElse : SourcePageIdentifier()
}
