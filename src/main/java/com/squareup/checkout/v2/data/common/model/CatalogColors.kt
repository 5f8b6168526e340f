package com.squareup.checkout.v2.data.common.model

import com.squareup.util.Colors

/**
 * The display color ("#rrggbb") of a color as the legacy catalog stores it ("rrggbb" or
 * "aarrggbb", the alpha dropped); empty when the text is not a color.
 */
fun String.mapLegacyCatalogColor(): String =
  if (Colors.isColor(this)) Colors.toRGBHex(Colors.parseHex(this)) else ""
