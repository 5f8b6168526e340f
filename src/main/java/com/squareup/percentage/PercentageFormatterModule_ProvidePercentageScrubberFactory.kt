/*
 * Wraps the module's percentage scrubber provider in a Dagger Factory. get pulls Res from its
 * Provider and hands it to the static providePercentageScrubber, which calls the module and
 * null-checks the result.
 */
package com.squareup.percentage

import com.squareup.text.SelectableTextScrubber
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class PercentageFormatterModule_ProvidePercentageScrubberFactory(
  private val res: Provider<Res>
) : Factory<SelectableTextScrubber> {
  override fun get(): SelectableTextScrubber = providePercentageScrubber(res.get())

  companion object {
    @JvmStatic
    fun create(res: Provider<Res>): PercentageFormatterModule_ProvidePercentageScrubberFactory =
        PercentageFormatterModule_ProvidePercentageScrubberFactory(res)

    // Throws NullPointerException with the given message if the module ever returns null.
    @JvmStatic
    fun providePercentageScrubber(res: Res): SelectableTextScrubber =
        Preconditions.checkNotNull(
            PercentageFormatterModule.providePercentageScrubber(res),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
