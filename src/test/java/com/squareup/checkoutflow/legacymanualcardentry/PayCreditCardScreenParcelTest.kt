/*
 * Round-trips a PayCreditCardScreen through an Android Parcel under Robolectric and checks that
 * its title, fee link data, limit flag and parent key survive.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import android.os.Parcel
import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData
import com.squareup.ui.LinkSpanData
import com.squareup.ui.tender.TenderScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayCreditCardScreenParcelTest {
  @Test fun theManualEntryScreenComesBackFromItsParcelWithItsFeeMessage() {
    val feeMessage = LinkSpanData(
        LinkSpanData.PatternData(11, "help_center", 12, 13),
        listOf(LinkSpanData.PutData("cnp_rate", "3.5% + 15¢"))
    )
    val screen = PayCreditCardScreen(
        TenderScope.INSTANCE, ManualCardEntryScreenData("Charge $10.00", feeMessage, true)
    )
    val parcel = Parcel.obtain()
    try {
      screen.writeToParcel(parcel, 0)
      // Rewinds to the start; reading from the write position would find no data.
      parcel.setDataPosition(0)

      val read = PayCreditCardScreen.CREATOR.createFromParcel(parcel)

      assertEquals("Charge $10.00", read.screenData.title)
      assertEquals(feeMessage, read.screenData.linkSpanData)
      assertEquals(true, read.screenData.ignoreTransactionLimits)
      // The parent key comes back as the same TenderScope instance, not a copy.
      assertSame(TenderScope.INSTANCE, read.parentKey)
    } finally {
      // Returns the parcel to the pool even when an assertion fails.
      parcel.recycle()
    }
  }
}
