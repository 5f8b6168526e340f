// Stand-in for a USB barcode scanner (a Honeywell Xenon 1900) that types what it scans as a HID
// keyboard: for each character a key report (modifier byte, reserved byte, key usage id, five
// more keys) and then a release report of zeros.
package com.squareup.usb

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS

class StandInBarcodeScanner : StandInUsbDevice(0x0C2E, 0x0901, "Honeywell", "Xenon 1900") {
  private val reports = LinkedBlockingQueue<ByteArray>()
  private var made = 0
  @Volatile private var taken = 0
  @Volatile private var handled = 0

  /** Scans [barcode] (letters and digits), returning once the host has read and handled each report. */
  fun scan(barcode: String) {
    for (c in barcode) {
      val key = KEYS.indexOf(c).takeIf { it >= 0 } ?: SHIFTED.indexOf(c)
      require(key >= 0) { "'$c' is not on the scanner's keys" }
      reports.put(byteArrayOf(if (c in SHIFTED) 0x02 else 0, 0, (0x04 + key).toByte(), 0, 0, 0, 0, 0))
      reports.put(ByteArray(8))
      made += 2
    }
    val end = System.currentTimeMillis() + 10_000
    while (handled < made && System.currentTimeMillis() < end) Thread.sleep(5)
  }

  override fun transfer(toHost: Boolean, buffer: ByteArray, length: Int, timeoutMs: Int): Int {
    if (!toHost) return length
    // Asking again means the host is done with every report it took before.
    handled = taken
    val report = reports.poll(timeoutMs.toLong(), MILLISECONDS) ?: return -1
    taken++
    report.copyInto(buffer, endIndex = minOf(length, report.size))
    return minOf(length, report.size)
  }

  private companion object {
    /** The keyboard's usage ids 0x04 (a) to 0x27 (0), unshifted and with shift. */
    const val KEYS = "abcdefghijklmnopqrstuvwxyz1234567890"
    const val SHIFTED = "ABCDEFGHIJKLMNOPQRSTUVWXYZ!@#$%^&*()"
  }
}
