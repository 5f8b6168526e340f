package com.squareup.printing

/**
 * Standard text sizes to be used from printing layouts.
 * When defining layouts use the approximate size according to the type of information that will be
 * displayed.
 * The absolute value of (overallPaddingWidth / divisor) computes the desired text size.
 *
 * TextSizes.SMALL – 1/34 of the grid size is minimum.
 * Line items on receipts or small caption text
 * TextSizes.MEDIUM – 1/28 of the grid size for titles and important text to the user.
 * Headers of cut receipts or small paragraphs
 * TextSizes.LARGE – 1/18 of the grid size. Titles of cut receipts or small paragraphs
 */
enum class TextSizes(val divisor: Float) {
  /**
   * A larger divisor means smaller text. With overallPaddingWidth 340, SMALL gives 10, MEDIUM
   * about 12.1 and LARGE about 18.9.
   */
  SMALL(34f),
  MEDIUM(28f),
  LARGE(18f)
}
