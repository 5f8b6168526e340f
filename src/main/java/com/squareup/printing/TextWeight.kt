package com.squareup.printing

/**
 * Use [TextWeight] to specify the weight of the [android.graphics.Typeface] to be rendered.
 *
 * The [REGULAR] is to be used for body texts
 * The [MEDIUM] is to be used for sub titles.
 * The [BOLD] is to be used for titles.
 */
enum class TextWeight {
  /**
   * Listed lightest first; PrintFontProvider falls back from heavier weights to lighter ones.
   */
  REGULAR,
  MEDIUM,
  BOLD
}
