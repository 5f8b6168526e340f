/*
 * Maps an order Source to a KnownSource and its drawable icon, and normalizes strings by
 * lowercasing them in the root locale and passing the result to Strings.removeSpaces.
 */
package com.squareup.ui.orderhub.util.modelextensions

import androidx.annotation.DrawableRes
import com.squareup.sdk.orders.api.models.Source
import com.squareup.util.Strings
import java.util.Locale

@get:DrawableRes
val Source.iconRes: Int
  get() {
    return KnownSource.fromProtoSource(this).iconRes
  }

val Source.knownSource: KnownSource
  get() {
    return KnownSource.fromProtoSource(this)
  }

internal val String.normalized: String
  get() {
    return Strings.removeSpaces(this.lowercase(Locale.ROOT))
  }
