/*
 * Exposes the device's screen size as a shared stream that emits a fresh reading to the first
 * subscriber and again after each possible configuration change, dropping repeated equal readings.
 * Every reading comes from the supplied provider function, and replay(1) with refCount keeps the
 * latest reading for later subscribers while any subscription is active. The synchronous getter
 * reads from that stream.
 */
package com.squareup.utilities.ui

import android.app.Application
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.util.AndroidConfigurationChangeMonitor
import com.squareup.util.Device
import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.util.rx2.Rx2BlockingSupport
import com.squareup.util.rx2.startWithLazy
import com.squareup.util.screenSize
import com.squareup.util.viewContext
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Provides information on the device the app is running on.
 */
@ContributesBinding(AppScope::class)
class RealDevice(
  configurationChangeMonitor: AndroidConfigurationChangeMonitor,
  private val screenInfoProvider: () -> DeviceScreenSizeInfo
) : Device {
  /**
   * Used for injection, this reads sizes from the application's view context, while the primary
   * constructor accepts any provider.
   */
  @Inject constructor(
    context: Application,
    configurationChangeMonitor: AndroidConfigurationChangeMonitor
  ) : this(configurationChangeMonitor, context.viewContext::screenSize)

  // Emits the current screen size first, then re-reads it whenever the configuration may have changed.
  override val screenSize: Observable<DeviceScreenSizeInfo> =
    configurationChangeMonitor.onConfigurationMaybeChanged
        .map { screenInfoProvider() }
        .startWithLazy { screenInfoProvider() }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

  /**
   * Hands both the stream and the provider to the blocking helper, with the provider serving as
   * the default reading.
   */
  override val currentScreenSize: DeviceScreenSizeInfo
    get() = Rx2BlockingSupport.getValueOrProvideDefault(screenSize, screenInfoProvider)
}
