// Stand-in for a device on the phone's USB port, which this host lacks: a UsbDevice with one
// interface of a bulk IN and a bulk OUT endpoint, whose connection hands the app's bulk transfers
// to the device. StandInBarcodeScanner and StandInScale are such devices.
package com.squareup.usb

import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import java.util.concurrent.atomic.AtomicInteger

abstract class StandInUsbDevice(vendorId: Int, productId: Int, manufacturer: String, product: String) {
  val usbDevice: UsbDevice = UsbDevice.Builder(
    "/dev/bus/usb/001/%03d".format(addresses.incrementAndGet()), vendorId, productId, 0, 0, 0,
    manufacturer, product, "1.00",
    arrayOf(UsbConfiguration(1, null, 0x80, 50).apply {
      setInterfaces(arrayOf(UsbInterface(0, 0, null, 0, 0, 0).apply {
        setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
          UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
      }))
    }),
    "SN%04X".format(productId), false, false, false, false, false
  ).build(object : IUsbSerialReader.Stub() {
    override fun getSerial(packageName: String?) = "SN%04X".format(productId)
  })

  /** Whether the device is on the port; its connections fail once it is unplugged. */
  @Volatile var plugged = true

  /** A connection to the device, open until closed or the device is unplugged. */
  fun open(): UsbDeviceConnection = object : UsbDeviceConnection(usbDevice) {
    @Volatile private var open = true
      get() = field && plugged

    override fun claimInterface(intf: UsbInterface, force: Boolean) = open

    override fun getRawDescriptors(): ByteArray? = if (open) byteArrayOf(18, 1) else null

    override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int) =
      if (open) transfer(endpoint.direction == UsbConstants.USB_DIR_IN, buffer, length, timeout) else -1

    override fun close() {
      open = false
    }
  }

  /**
   * One bulk transfer: [toHost], what the device sends is read into [buffer]; else the host's
   * [length] bytes of [buffer] are written to the device. The bytes moved, or -1 (none in time).
   */
  protected abstract fun transfer(toHost: Boolean, buffer: ByteArray, length: Int, timeoutMs: Int): Int

  private companion object {
    val addresses = AtomicInteger(1)
  }
}
