/*
 * Supplies a ScaleTracker on demand: get pulls a RealScaleTracker from the stored provider and
 * passes it through ScaleTrackerModule.provideScaleTracker. The static provideScaleTracker is the
 * one path to the module, so the null check covers both get and direct callers.
 */
package com.squareup.scales

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class ScaleTrackerModule_ProvideScaleTrackerFactory(
  private val scaleTracker: Provider<RealScaleTracker>
) : Factory<ScaleTracker> {
  public override fun `get`(): ScaleTracker = provideScaleTracker(scaleTracker.get())

  public companion object {
    @JvmStatic
    public fun create(scaleTracker: Provider<RealScaleTracker>):
        ScaleTrackerModule_ProvideScaleTrackerFactory =
        ScaleTrackerModule_ProvideScaleTrackerFactory(scaleTracker)

    // Throws NullPointerException with the given message if the module returns null, so no null
    // ScaleTracker reaches callers.
    @JvmStatic
    public fun provideScaleTracker(scaleTracker: RealScaleTracker): ScaleTracker =
        Preconditions.checkNotNull(ScaleTrackerModule.provideScaleTracker(scaleTracker),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
