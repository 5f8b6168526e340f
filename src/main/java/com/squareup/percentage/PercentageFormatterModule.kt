/*
 * Supplies the @ForPercentage-qualified SelectableTextScrubber that other code injects for
 * percentage input.
 */
package com.squareup.percentage

import com.squareup.money.WholeUnitAmountScrubber
import com.squareup.text.ForPercentage
import com.squareup.text.PercentageWholeUnitAmountScrubber
import com.squareup.text.SelectableTextScrubber
import com.squareup.util.Res
import dagger.Module
import dagger.Provides

@Module
object PercentageFormatterModule {
  /**
   * Builds a new PercentageWholeUnitAmountScrubber from Res on each request, with ZeroState
   * NOT_BLANKABLE.
   */
  @Provides @ForPercentage
  fun providePercentageScrubber(res: Res): SelectableTextScrubber =
    PercentageWholeUnitAmountScrubber(res, WholeUnitAmountScrubber.ZeroState.NOT_BLANKABLE)
}
