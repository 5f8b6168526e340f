package com.squareup.checkout.v2.data.pages.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The order entry tab the checkout must open on, whatever was selected before. */
sealed class CoercedTab : Parcelable {
  @Parcelize object KeypadTab : CoercedTab()

  @Parcelize object LibraryTab : CoercedTab()

  @Parcelize object FirstFavoritesTab : CoercedTab()

  @Parcelize object CustomTab : CoercedTab()
}
