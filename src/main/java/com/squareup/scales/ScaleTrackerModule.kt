/*
 * Dagger module that turns the toast delay on and binds ScaleTracker to RealScaleTracker.
 */
package com.squareup.scales

import dagger.Module
import dagger.Provides

@Module object ScaleTrackerModule {
  @ScaleToastDelay
  @Provides
  fun provideScaleHudDelay(): Boolean {
    return true
  }

  @Provides
  fun provideScaleTracker(scaleTracker: RealScaleTracker): ScaleTracker = scaleTracker
}
