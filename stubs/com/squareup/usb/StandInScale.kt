// Stand-in for a serial scale on a USB serial cable (FTDI): asked for its weight ("W" CR) it
// answers LF, the weight in six characters and the unit in two, CR LF, then its status ("S", two
// status bytes: stable, within capacity, no errors; CR) and ETX.
package com.squareup.usb

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS

class StandInScale : StandInUsbDevice(0x0403, 0x6001, "FTDI", "FT232R USB UART") {
  /** The weight on the platter as the scale prints it, in [unit] ("LB", "KG", "OZ", "G"). */
  @Volatile var weight = "0.00"
  @Volatile var unit = "LB"
  private val answers = LinkedBlockingQueue<ByteArray>()

  override fun transfer(toHost: Boolean, buffer: ByteArray, length: Int, timeoutMs: Int): Int {
    if (!toHost) {
      if (String(buffer, 0, length, Charsets.US_ASCII) == "W\r") {
        answers.put("\n${weight.padStart(6)}${unit.padEnd(2)}\r\nS00\r\u0003".toByteArray(Charsets.US_ASCII))
      }
      return length
    }
    val answer = answers.poll(timeoutMs.toLong(), MILLISECONDS) ?: return -1
    answer.copyInto(buffer, endIndex = minOf(length, answer.size))
    return minOf(length, answer.size)
  }
}
