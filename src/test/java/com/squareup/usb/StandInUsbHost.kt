package com.squareup.usb

import android.app.PendingIntent
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbManager

/**
 * The phone's USB host, for tests naming it in their shadows: a device [plugIn] attaches is listed,
 * the app's request for permission to it is granted as a user would (the answer comes back through
 * the app's pending intent), and opening it opens the stand-in device.
 */
@Implements(UsbManager::class)
class StandInUsbHost : ShadowUsbManager() {
  @Implementation override fun openDevice(device: UsbDevice): UsbDeviceConnection? =
    attached[device.deviceName]?.open() ?: super.openDevice(device)

  @Implementation fun requestPermission(device: UsbDevice, pi: PendingIntent) {
    grantPermission(device)
    pi.send(RuntimeEnvironment.getApplication(), 0, Intent()
      .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
  }

  companion object {
    private val attached = ConcurrentHashMap<String, StandInUsbDevice>()

    /** Attaches [device] to the phone's USB port. */
    fun <T : StandInUsbDevice> plugIn(device: T): T {
      attached[device.usbDevice.deviceName] = device
      val usb = RuntimeEnvironment.getApplication().getSystemService(UsbManager::class.java)
      shadowOf(usb).addOrUpdateUsbDevice(device.usbDevice, false)
      return device
    }

    /** Pulls every attached device out of the port, ending the app's connections to them. */
    fun unplugAll() {
      attached.values.forEach { it.plugged = false }
      attached.clear()
    }
  }
}
