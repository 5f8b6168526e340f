/*
 * Builds a StarScaleDiscoverer on demand by resolving four providers and calling
 * ScalesModule.provideStarScaleDiscoverer on the stored module instance. The constructor and
 * create only store providers, so nothing is resolved until get runs. Each get resolves every
 * provider again and asks the module again.
 */
package com.squareup.scales

import android.app.Application
import com.squareup.settings.server.Features
import com.squareup.thread.executor.MainThread
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class ScalesModule_ProvideStarScaleDiscovererFactory(
  private val module: ScalesModule,
  private val features: Provider<Features>,
  private val application: Provider<Application>,
  private val mainThread: Provider<MainThread>,
  private val realScaleTracker: Provider<RealScaleTracker>
) : Factory<StarScaleDiscoverer> {
  /**
   * Values are passed in the module method's parameter order: features, application, mainThread,
   * then realScaleTracker.
   */
  public override fun `get`(): StarScaleDiscoverer = provideStarScaleDiscoverer(module,
      features.get(), application.get(), mainThread.get(), realScaleTracker.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: ScalesModule,
      features: Provider<Features>,
      application: Provider<Application>,
      mainThread: Provider<MainThread>,
      realScaleTracker: Provider<RealScaleTracker>
    ): ScalesModule_ProvideStarScaleDiscovererFactory =
        ScalesModule_ProvideStarScaleDiscovererFactory(module, features, application, mainThread,
        realScaleTracker)

    // Rejects a null module result with NullPointerException carrying the given message. This is
    // the single place where the module call happens for this type.
    @JvmStatic
    public fun provideStarScaleDiscoverer(
      module: ScalesModule,
      features: Features,
      application: Application,
      mainThread: MainThread,
      realScaleTracker: RealScaleTracker
    ): StarScaleDiscoverer =
        Preconditions.checkNotNull(module.provideStarScaleDiscoverer(features, application,
        mainThread, realScaleTracker), "Cannot return null from a non-@Nullable @Provides method")
  }
}
