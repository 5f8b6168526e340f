/*
 * Scans for scales with StarDeviceManager while its Mortar scope is active and registers each new
 * one with RealScaleTracker. Entering the scope starts a scan with the callback, and exiting the
 * scope stops it. Each discovery is moved onto the main thread and turned into a HardwareScale. It
 * is then checked against the scales already seen, so only the first report of a scale opens a
 * StarScale connection and adds it to the tracker.
 */
package com.squareup.scales

import android.app.Application
import com.squareup.scales.ScaleTracker.ConnectionType.BLE
import com.squareup.scales.ScaleTracker.ConnectionType.INVALID
import com.squareup.scales.ScaleTracker.ConnectionType.USB
import com.squareup.scales.ScaleTracker.HardwareScale
import com.squareup.scales.ScaleTracker.Manufacturer
import com.squareup.scales.ScaleTracker.Manufacturer.STARMICRONICS
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_USE_BLE_SCALES
import com.squareup.thread.executor.MainThread
import com.starmicronics.starmgsio.ConnectionInfo
import com.starmicronics.starmgsio.StarDeviceManager
import com.starmicronics.starmgsio.StarDeviceManager.InterfaceType
import com.starmicronics.starmgsio.StarDeviceManagerCallback
import mortar.MortarScope

class RealStarScaleDiscoverer(
  private val application: Application,
  private val mainThread: MainThread,
  private val realScaleTracker: RealScaleTracker,
  private val features: Features
) : StarScaleDiscoverer {

  override fun onEnterScope(scope: MortarScope) {
    starDeviceManager.scanForScales(starDeviceManagerCallback)
  }

  override fun onExitScope() {
    starDeviceManager.stopScan()
  }

  /**
   * The interface type is read once, at construction. A later change to the BLE flag has no effect
   * on this instance.
   */
  private val starDeviceManager = StarDeviceManager(application, getInterfaceType())

  /**
   * This list is only read and written inside mainThread.execute, so access stays on the main
   * thread. Entries are never removed, even in onExitScope.
   */
  private val hardwareScalesList: MutableList<HardwareScale> = mutableListOf()
  private val starDeviceManagerCallback: StarDeviceManagerCallback =
    object : StarDeviceManagerCallback {
      override fun onDiscoverScale(connectionInfo: ConnectionInfo) {
        // The library callback can arrive on any thread. Posting keeps list access and tracker
        // updates on the main thread.
        mainThread.execute {
          val hardwareScale = HardwareScale(
              deviceName = connectionInfo.deviceName,
              deviceAddress = connectionInfo.macAddress.takeUnless { mac -> mac.isBlank() },
              manufacturer = MANUFACTURER,
              connectionType = when (connectionInfo.interfaceType) {
                // Any interface type other than BLE or USB maps to INVALID.
                ConnectionInfo.InterfaceType.BLE -> BLE
                ConnectionInfo.InterfaceType.USB -> USB
                else -> INVALID
              }
          )

          // check if hardwareScalesList contains discovered scale to avoid multiple instances
          // of the same star scale
          if (!hardwareScalesList.contains(hardwareScale)) {
            hardwareScalesList += hardwareScale

            // Each distinct scale gets its own StarScale, which connects by the library identifier
            // before the tracker receives it.
            val starScale = StarScale(application)
            starScale.startConnection(connectionInfo.identifier, connectionInfo.interfaceType)
            realScaleTracker.addScale(hardwareScale, starScale)
          }
        }
      }
    }

  /**
   * With the flag on, the manager scans every interface it supports; with it off, it scans USB
   * only.
   */
  private fun getInterfaceType(): InterfaceType = if (features.isEnabled(CAN_USE_BLE_SCALES)) {
    InterfaceType.All
  } else {
    InterfaceType.USB
  }

  private companion object {
    @Deprecated("use different ManufacturerEnum")
    val MANUFACTURER: Manufacturer = STARMICRONICS
  }
}
