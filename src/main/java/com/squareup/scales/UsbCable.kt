package com.squareup.scales

import android.hardware.usb.UsbDevice
import com.felhr.usbserial.UsbSerialDevice
import com.felhr.usbserial.UsbSerialInterface
import com.squareup.cdx.analytics.ScaleAnalyticsLogger
import com.squareup.hardware.usb.UsbManager
import com.squareup.settings.server.Features
import com.squareup.thread.executor.MainThread
import timber.log.Timber
import java.util.concurrent.Executor

/**
 * A USB serial cable with a scale at its far end. Plugged in, it opens the serial line on the
 * background executor and polls the scale there through a [UsbScale] until it is unplugged.
 */
internal class UsbCable(
  private val usbDevice: UsbDevice,
  private val realScaleTracker: RealScaleTracker,
  private val backgroundThreadExecutor: Executor,
  private val manager: UsbManager,
  private val mainThread: MainThread,
  private val usbScaleInterpreter: UsbScaleInterpreter,
  private val scaleAnalytics: ScaleAnalyticsLogger,
  private val features: Features
) {
  @Volatile private var scale: UsbScale? = null
  @Volatile private var unplugged = false

  fun onPluggedIntoPhone() {
    backgroundThreadExecutor.execute { serviceScale() }
  }

  fun onDisconnected() {
    unplugged = true
    scale?.onDisconnected()
  }

  private fun serviceScale() {
    val connection = manager.openDevice(usbDevice)
    val serial = UsbSerialDevice.createUsbSerialDevice(usbDevice, connection)
    if (serial == null || !serial.syncOpen()) {
      Timber.tag(TAG).w("Could not open the serial line to ${usbDevice.deviceName}")
      connection?.close()
      return
    }
    serial.setBaudRate(BAUD_RATE)
    serial.setDataBits(UsbSerialInterface.DATA_BITS_7)
    serial.setStopBits(UsbSerialInterface.STOP_BITS_1)
    serial.setParity(UsbSerialInterface.PARITY_EVEN)

    val usbScale = UsbScale(
        usbScaleInterpreter, mainThread, usbDevice, realScaleTracker, serial, scaleAnalytics,
        features
    )
    scale = usbScale
    // Unplugged while the line was opening: stop before polling starts.
    if (unplugged) usbScale.onDisconnected()
    try {
      usbScale.readScaleData()
    } catch (e: InterruptedException) {
      usbScale.onDisconnected()
    } finally {
      serial.syncClose()
    }
  }

  private companion object {
    const val TAG = "UsbCable"
    const val BAUD_RATE = 9600
  }
}
