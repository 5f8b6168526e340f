package com.squareup.usb

import android.hardware.usb.UsbDevice

data class UsbDeviceInfo(
  val usbDevice: UsbDevice,
  val deviceName: String?,
  val manufacturerName: String?,
  val productName: String?,
  val serialNumber: String?,
  val productId: Int,
  val vendorId: Int
) {
  // Equality ignores usbDevice and serialNumber.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact same class, so a subclass instance never equals this one.
    if (javaClass != other?.javaClass) return false
    other as UsbDeviceInfo
    if (deviceName != other.deviceName) return false
    if (manufacturerName != other.manufacturerName) return false
    if (productName != other.productName) return false
    if (productId != other.productId) return false
    return vendorId == other.vendorId
  }

  /**
   * Hashes exactly the fields equals compares, leaving out usbDevice and serialNumber, so equal
   * instances share a hash code.
   */
  override fun hashCode(): Int {
    var result = deviceName?.hashCode() ?: 0
    result = 31 * result + (manufacturerName?.hashCode() ?: 0)
    result = 31 * result + (productName?.hashCode() ?: 0)
    result = 31 * result + productId
    result = 31 * result + vendorId
    return result
  }
}

/**
 * What can be read of this device before the app has permission to open it: everything but the
 * serial number, which the system then withholds.
 */
fun UsbDevice.toDeviceInfoBeforePermission(): UsbDeviceInfo = UsbDeviceInfo(
  usbDevice = this,
  deviceName = deviceName,
  manufacturerName = manufacturerName,
  productName = productName,
  serialNumber = null,
  productId = productId,
  vendorId = vendorId
)

/** Everything about this device, serial number included; needs permission to open it. */
fun UsbDevice.toDeviceInfo(): UsbDeviceInfo =
  toDeviceInfoBeforePermission().copy(serialNumber = serialNumber)
