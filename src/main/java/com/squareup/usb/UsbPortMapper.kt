package com.squareup.usb

import android.hardware.usb.UsbDevice
import javax.inject.Inject

/** Gives the port name a printer library opens a USB device by. */
class UsbPortMapper @Inject constructor() {
  fun portName(device: UsbDevice): String = "USB:${device.deviceName}"
}
