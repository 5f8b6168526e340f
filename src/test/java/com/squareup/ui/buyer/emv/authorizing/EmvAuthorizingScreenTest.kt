/*
 * Writes an EmvAuthorizingScreen to a Parcel, rewinds it and reads it back through CREATOR, then
 * compares the two names. The parcel is recycled in finally whether or not the assertion passes.
 */
package com.squareup.ui.buyer.emv.authorizing

import android.os.Parcel
import com.squareup.cardreader.CardReaderId
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.emv.EmvScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmvAuthorizingScreenTest {
  @Test fun anScaReauthorizationComesBackFromItsParcelAsOne() {
    val screen = EmvAuthorizingScreen(
        EmvScope(BuyerScope.create(), CardReaderId(1), true), true, true
    )
    val parcel = Parcel.obtain()
    try {
      screen.writeToParcel(parcel, 0)
      // Writing leaves the position at the end of the data, so without this rewind
      // createFromParcel would have nothing to read.
      parcel.setDataPosition(0)

      val read = EmvAuthorizingScreen.CREATOR.createFromParcel(parcel)

      // The name carries both flags: authorize on arrival, then SCA reauthorization.
      assertEquals(screen.name, read.name)
    } finally {
      parcel.recycle()
    }
  }
}
