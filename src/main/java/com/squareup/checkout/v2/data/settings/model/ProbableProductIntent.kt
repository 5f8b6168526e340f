package com.squareup.checkout.v2.data.settings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the seller most likely sells, as far as the settings tell. */
sealed class ProbableProductIntent : Parcelable {
  /** Nothing tells it. */
  @Parcelize
  object Unknown : ProbableProductIntent()
}
