/*
 * Chooses between working and inert scale discoverers using one feature flag, CAN_USE_SCALES. Both
 * provider methods take the same RealScaleTracker and check the flag each time they run. When the
 * flag is on, they build real discoverers that also receive Features. When it is off, they return
 * no-op objects and build nothing else.
 */
package com.squareup.scales

import android.app.Application
import com.squareup.cdx.analytics.ScaleAnalyticsLogger
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.hardware.usb.UsbManager
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.thread.Threads
import com.squareup.thread.executor.Executors
import com.squareup.thread.executor.MainThread
import com.squareup.usb.UsbDiscoverer
import dagger.Module
import dagger.Provides

/**
 * Provides instances of the real [RealStarScaleDiscoverer] and [RealSerialUsbScaleDiscoverer] for
 * [ActivityScope], and no-op versions if [Feature.CAN_USE_SCALES] is disabled.
 */
@Module
class ScalesModule {

  /**
   * The no-op branch ignores application, mainThread and realScaleTracker entirely, but Dagger
   * still has to be able to supply them.
   */
  @Provides @SingleIn(ActivityScope::class) fun provideStarScaleDiscoverer(
    features: Features,
    application: Application,
    mainThread: MainThread,
    realScaleTracker: RealScaleTracker
  ): StarScaleDiscoverer {
    return when {
      // The flag only picks which type is built; features is also passed into the real discoverer.
      features.isEnabled(Feature.CAN_USE_SCALES) -> {
        RealStarScaleDiscoverer(
          application,
          mainThread,
          realScaleTracker,
          features
        )
      }

      else -> NoOpStarScaleDiscoverer()
    }
  }

  /**
   * Needs every USB dependency even when the flag is off, although only the real branch uses them.
   */
  @Provides @SingleIn(ActivityScope::class) fun provideUsbScales(
    usbDiscoverer: UsbDiscoverer,
    manager: UsbManager,
    realScaleTracker: RealScaleTracker,
    usbScaleInterpreter: UsbScaleInterpreter,
    mainThread: MainThread,
    features: Features,
    scaleAnalytics: ScaleAnalyticsLogger
  ): SerialUsbScaleDiscoverer {
    return when {
      features.isEnabled(Feature.CAN_USE_SCALES) -> {
        // The thread pool is created only on this branch, so the no-op path starts no threads.
        // Each run of this method makes a new pool and hands ownership to the discoverer.
        val serialExecutor =
          Executors.newCachedThreadPool(Threads.backgroundThreadFactory("usb_scales"))

        RealSerialUsbScaleDiscoverer(
          usbDiscoverer,
          manager,
          realScaleTracker,
          usbScaleInterpreter,
          scaleAnalytics,
          serialExecutor,
          mainThread,
          features
        )
      }

      else -> NoOpSerialUsbScaleDiscoverer()
    }
  }
}
