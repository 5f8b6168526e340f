/*
 * Checks that TenderHistory.fromHistoricalTender converts tenders that lack optional parts instead
 * of failing. The helper gives each tender a server id, a type and a 500-cent total, and lets the
 * caller pass any method or none; the second argument is null in both tests.
 */
package com.squareup.billhistory.model

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TenderHistoryTest {
  private fun tender(type: Tender.Type, method: Tender.Method?): Tender =
    Tender.Builder()
        .tender_id_pair(IdPair.Builder().server_id("tender-1").build())
        .type(type)
        .amounts(Tender.Amounts.Builder().total_money(Money(500L, CurrencyCode.USD)).build())
        .method(method)
        .build()

  @Test fun aCardTenderWithoutAMethodStillConverts() {
    // No method at all: the CARD type alone selects CreditCardTenderHistory.
    val history = TenderHistory.fromHistoricalTender(tender(Tender.Type.CARD, method = null), null)

    assertTrue(history is CreditCardTenderHistory)
  }

  @Test fun anOtherTenderWithoutATranslatedNameKeepsItsType() {
    val method = Tender.Method.Builder()
        .other_tender(
            OtherTender.Builder()
                .other_tender_type(OtherTender.OtherTenderType.THIRD_PARTY_CARD)
                .build()
        )
        .build()

    val history = TenderHistory.fromHistoricalTender(tender(Tender.Type.OTHER, method), null)
        as OtherTenderHistory

    // The expected tenderType is the enum's integer value, so with no translated name the history
    // keeps the raw type.
    assertEquals(OtherTender.OtherTenderType.THIRD_PARTY_CARD.value, history.tenderType)
  }
}
