/*
 * Defines the design picker's rows: one header, or an image with its click action; ordinal gives
 * the row type.
 */
package com.squareup.egiftcard.activation

sealed class ChooseDesignItem(val ordinal: Int) {

  object HeaderItem : ChooseDesignItem(HEADER_ROW)
  data class ImageItem(
    val url: String,
    val clickEvent: () -> Unit
  ) : ChooseDesignItem(IMAGE_ROW)

  companion object {
    const val HEADER_ROW = 0
    const val IMAGE_ROW = 1
  }
}
