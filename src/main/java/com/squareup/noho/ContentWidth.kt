package com.squareup.noho

import android.content.res.Resources

/**
 * Strategies for determining how much horizontal padding should be added around the main content
 * of a screen.
 */
internal enum class ContentWidth {
  /**
   * Return the padding parameter as-is.
   */
  AS_IS {
    override fun computeHorizontalPadding(
      resources: Resources,
      screenMinDimen: Int,
      screenWidth: Int,
      minPadding: Int
    ) = minPadding
  },

  /**
   * Centers content as wide as [screenMinDimen] if that leaves more than [minPadding] on each
   * side; otherwise returns [minPadding].
   */
  SCREEN_MIN_DIMEN_DESIRED {
    override fun computeHorizontalPadding(
      resources: Resources,
      screenMinDimen: Int,
      screenWidth: Int,
      minPadding: Int
    ) = clampPadding(minPadding, screenMinDimen, screenWidth)
  },

  /**
   * Centers content as wide as [screenMinDimen] minus responsive_192_240_384 if that leaves more
   * than [minPadding] on each side; otherwise returns [minPadding].
   */
  SCREEN_MIN_DIMEN_MINUS_DIMEN_DESIRED {
    override fun computeHorizontalPadding(
      resources: Resources,
      screenMinDimen: Int,
      screenWidth: Int,
      minPadding: Int
    ) = clampPadding(
        minPadding = minPadding,
        desiredContentWidth = screenMinDimen - resources.getDimensionPixelSize(
            R.dimen.responsive_192_240_384
        ),
        screenWidth = screenWidth
    )
  };

  internal fun clampPadding(
    minPadding: Int,
    desiredContentWidth: Int,
    screenWidth: Int
  ): Int {
    // Example: `screenWidth` 1000 and `minPadding` 50 leave 900 for content. A desired width of
    // 600 gives (1000 - 600) / 2 = 200 of padding. A desired width of 950 gives 50.
    val calculatedContentWidth = screenWidth - minPadding - minPadding
    // At equality both branches yield `minPadding`. Odd leftovers are rounded down by integer
    // division.
    return if (calculatedContentWidth > desiredContentWidth) {
      (screenWidth - desiredContentWidth) / 2
    } else {
      minPadding
    }
  }

  internal abstract fun computeHorizontalPadding(
    resources: Resources,
    screenMinDimen: Int,
    screenWidth: Int,
    minPadding: Int
  ): Int
}
