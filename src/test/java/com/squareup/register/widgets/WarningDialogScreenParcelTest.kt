/*
 * Writes a non-cancelable WarningDialogScreen to a Parcel, reads it back through CREATOR, and
 * checks that the strings, the cancelable flag and the name all survive the round trip.
 */
package com.squareup.register.widgets

import android.os.Parcel
import com.squareup.widgets.warning.WarningStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WarningDialogScreenParcelTest {
  @Test fun aNonCancelableNamedWarningComesBackFromItsParcelAsItWas() {
    val screen = WarningDialogScreen(WarningStrings("Title", "Body"), false, "Bill Loaded error")
    val parcel = Parcel.obtain()
    try {
      screen.writeToParcel(parcel, 0)
      // Rewinds to the start, because reading goes on from the current position, which is at the
      // end after writing.
      parcel.setDataPosition(0)

      val read = WarningDialogScreen.CREATOR.createFromParcel(parcel)

      assertEquals(WarningStrings("Title", "Body"), read.warning)
      assertFalse(read.cancelable)
      assertEquals("Bill Loaded error", read.name)
    } finally {
      // Returns the parcel to the pool even when an assertion fails.
      parcel.recycle()
    }
  }
}
