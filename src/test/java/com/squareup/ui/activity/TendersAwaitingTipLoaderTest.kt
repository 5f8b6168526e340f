/*
 * Sets a search query and test tenders on the loader in both orders and checks the matched count.
 */
package com.squareup.ui.activity

import com.squareup.billhistory.model.CreditCardTenderHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.protos.client.bills.Tender
import org.junit.Assert.assertEquals
import org.junit.Test

/** A search keeps matching the tenders of the latest load. */
class TendersAwaitingTipLoaderTest {
  /**
   * All four constructor dependencies are null; these tests use only the setters and the counts.
   */
  private val loader = TendersAwaitingTipLoader(null, null, null, null)

  private fun tender(receiptNumber: String): TenderHistory =
    CreditCardTenderHistory.Builder()
        .id("tender-$receiptNumber")
        .receiptNumber(receiptNumber)
        .tenderState(Tender.State.AWAITING_MERCHANT_TIP)
        .build()

  @Test fun aSearchSetBeforeTheLoadFindsTheLoadedTenders() {
    loader.setSearchQuery("12")
    loader.setTestTenders(listOf(tender("12")))

    assertEquals(1, loader.tenderCount)
  }

  /**
   * A query that matched before must not keep matching once the loaded tenders are gone.
   */
  @Test fun anEmptyReloadLeavesNoMatches() {
    loader.setTestTenders(listOf(tender("12")))
    loader.setSearchQuery("12")
    loader.setTestTenders(emptyList())

    assertEquals(0, loader.tenderCount)
    assertEquals(false, loader.hasTenders())
  }
}
