/*
 * Tracks USB serial scale cables from two vendor IDs while inside a Mortar scope. Entering the
 * scope registers a listener for each vendor, and each listener wraps an arriving device in a
 * UsbCable keyed by device name, then starts it as plugged in. A removal event disconnects that
 * cable and drops it from the map. Scope exit unregisters both listeners and disconnects every
 * tracked cable.
 */
package com.squareup.scales

import com.squareup.cdx.analytics.ScaleAnalyticsLogger
import com.squareup.hardware.usb.UsbManager
import com.squareup.settings.server.Features
import com.squareup.thread.executor.MainThread
import com.squareup.usb.UsbDeviceInfo
import com.squareup.usb.UsbDiscoverer
import mortar.MortarScope
import timber.log.Timber
import java.util.concurrent.Executor

class RealSerialUsbScaleDiscoverer(
  private val usbDiscoverer: UsbDiscoverer,
  private val manager: UsbManager,
  private val realScaleTracker: RealScaleTracker,
  private val usbScaleInterpreter: UsbScaleInterpreter,
  private val scaleAnalytics: ScaleAnalyticsLogger,
  private val backgroundThreadExecutor: Executor,
  private val mainThread: MainThread,
  private val features: Features
) : SerialUsbScaleDiscoverer {

  private companion object {
    const val PROLIFIC_TECHNOLOGY_VENDOR_ID = 0x067b
    const val FTDI_VENDOR_ID = 0x0403
  }

  /**
   * Shared by both vendor listeners and holds one cable per device name.
   */
  private val deviceNameToCable: MutableMap<String, UsbCable> = mutableMapOf()

  override fun onEnterScope(scope: MortarScope) {
    usbDiscoverer.setDeviceListenerForVendorId(PROLIFIC_TECHNOLOGY_VENDOR_ID, DiscovererListener())
    usbDiscoverer.setDeviceListenerForVendorId(FTDI_VENDOR_ID, DiscovererListener())
  }

  override fun onExitScope() {
    usbDiscoverer.removeDeviceListenerForVendorId(PROLIFIC_TECHNOLOGY_VENDOR_ID)
    usbDiscoverer.removeDeviceListenerForVendorId(FTDI_VENDOR_ID)

    // Every cable is disconnected before the map is cleared, so no cable is left running after the
    // scope ends.
    for (device in deviceNameToCable.values) {
      device.onDisconnected()
    }
    deviceNameToCable.clear()
  }

  inner class DiscovererListener : UsbDiscoverer.DeviceListener {
    override fun deviceAvailable(deviceInfo: UsbDeviceInfo) {
      val cable = UsbCable(
          deviceInfo.usbDevice,
          realScaleTracker,
          backgroundThreadExecutor,
          manager,
          mainThread,
          usbScaleInterpreter,
          scaleAnalytics,
          features
      )
      // A second arrival under a name already tracked disconnects the old cable, and the next line
      // replaces it, so each name keeps at most one live cable.
      deviceNameToCable[deviceInfo.deviceName]?.let {
        Timber.tag("SerialUsbScaleDiscoverer")
            .w("Connection event for a scale that we are already tracking! ${deviceInfo.vendorId}")
        it.onDisconnected()
      }
      deviceNameToCable[deviceInfo.deviceName!!] = cable
      cable.onPluggedIntoPhone()
    }

    /**
     * A device that was never tracked is only logged, and nothing is disconnected.
     */
    override fun deviceUnavailable(deviceInfo: UsbDeviceInfo) {
      val lostDeviceCable = deviceNameToCable[deviceInfo.deviceName]
      if (lostDeviceCable == null) {
        Timber.tag("SerialUsbScaleDiscoverer")
            .w("Disconnection event for untracked cable! ${deviceInfo.vendorId}")
        return
      }
      // The entry is removed before the cable is disconnected, so a later arrival with the same
      // name starts fresh.
      deviceNameToCable.remove(deviceInfo.deviceName)
      lostDeviceCable.onDisconnected()
    }
  }
}
