package com.squareup.printing

import android.graphics.Typeface

/**
 * This is a contract only; NoopPrintFontProvider returns Typeface.DEFAULT whatever weight is
 * requested.
 */
interface PrintFontProvider {
  /**
   * Provides a Typeface with the requested weight prioritising an exact match of the [weight].
   * If no exact match is found the [TextWeight] is lowered to the next block of weight and the
   * search happens again for that weight.
   *
   * @see TextWeight
   */
  fun provideTypeface(weight: TextWeight): Typeface
}
