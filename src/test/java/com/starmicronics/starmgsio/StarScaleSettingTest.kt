/*
 * Runs SettingParser on a fixed buffer, and drives StarScale.updateSetting over an in-memory
 * ScaleTransport whose writes fail, polling until the setting callback reports a result.
 */
package com.starmicronics.starmgsio

import android.os.Looper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Changing a scale setting: the reply is parsed byte for byte, and the caller always hears back. */
@RunWith(RobolectricTestRunner::class)
class StarScaleSettingTest {
  @Test fun bytesAfterARecognisedSettingAreAllKept() {
    val parser = SettingParser()
    // The buffer holds ten bytes valued 0 to 9. The parser takes the first five as the setting
    // reply and leaves 5 to 9 pending.
    parser.parse(ByteArray(10) { it.toByte() })

    assertArrayEquals(byteArrayOf(5, 6, 7, 8, 9), parser.pending)
  }

  @Test fun aFailedWriteIsReportedToTheCallback() {
    val transport = object : ScaleTransport {
      override fun isConnected() = true
      override fun setListener(listener: ScaleTransport.ResultListener?) {}
      override fun read(buffer: ByteArray?, offset: Int, size: Int, millis: Int) = 0
      // Every write reports -1, so the setting command never goes out.
      override fun write(data: ByteArray?, offset: Int, length: Int, millis: Int) = -1
      override fun close() {}
    }
    // Stays null until onUpdateSetting runs, which ends the loop below.
    var status: Int? = null
    val scale = StarScale(transport)
    scale.connect(object : ScaleCallback() {
      override fun onUpdateSetting(scale: Scale, setting: ScaleSetting, result: Int) {
        status = result
      }
    })

    scale.updateSetting(ScaleSetting.ZeroPointAdjustment)
    // The result comes back later, so this waits up to 100 times 50 ms, about five seconds. Each
    // pass idles the main looper so that a callback posted to it runs.
    for (i in 0 until 100) {
      if (status != null) break
      Thread.sleep(50)
      shadowOf(Looper.getMainLooper()).idle()
    }

    // A write returning -1 reaches the caller as UPDATE_SETTING_UNEXPECTED_ERROR.
    assertEquals(Scale.UPDATE_SETTING_UNEXPECTED_ERROR, status)
  }
}
