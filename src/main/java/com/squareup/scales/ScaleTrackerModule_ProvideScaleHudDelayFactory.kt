/*
 * Dagger factory for the toast-delay flag. Both get and the static provider delegate to
 * ScaleTrackerModule and reject a null result. create returns this object itself.
 */
package com.squareup.scales

import dagger.internal.Factory
import dagger.internal.Preconditions

object ScaleTrackerModule_ProvideScaleHudDelayFactory : Factory<Boolean> {
  override fun get(): Boolean {
    return provideScaleHudDelay()
  }

  @JvmStatic
  fun create(): ScaleTrackerModule_ProvideScaleHudDelayFactory = this

  @JvmStatic
  fun provideScaleHudDelay(): Boolean {
    return Preconditions.checkNotNull(
        ScaleTrackerModule.provideScaleHudDelay(), "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
