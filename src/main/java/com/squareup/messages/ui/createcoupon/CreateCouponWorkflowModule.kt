/*
 * Dagger module contributed to the app scope that supplies the text scrubber qualified with
 * @ForPercentage, built from the application's resources.
 */
package com.squareup.messages.ui.createcoupon

import android.app.Application
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.money.WholeUnitAmountScrubber
import com.squareup.text.ForPercentage
import com.squareup.text.PercentageWholeUnitNoDecimalAmountScrubber
import com.squareup.text.SelectableTextScrubber
import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
object CreateCouponWorkflowModule {

  @ForPercentage
  @Provides
  fun providePercentageScrubber(app: Application): SelectableTextScrubber {
    // The scrubber is built with the NOT_BLANKABLE zero state rather than a blankable one.
    return PercentageWholeUnitNoDecimalAmountScrubber(
      app.resources,
      WholeUnitAmountScrubber.ZeroState.NOT_BLANKABLE
    )
  }
}
