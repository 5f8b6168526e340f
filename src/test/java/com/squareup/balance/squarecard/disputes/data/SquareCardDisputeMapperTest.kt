/*
 * Builds a SquareCardDisputeMapper with a US medium date format pinned to UTC, a money formatter
 * that returns empty text and a US locale provider. It then maps a single RESOLVED status event
 * dated 0. The last row produced must be a SelectableDisputeEventRow with a null description. A
 * resolution dated in the past must therefore not be described the way a future estimate would be.
 */
package com.squareup.balance.squarecard.disputes.data

import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputeRow.SelectableDisputeEventRow
import com.squareup.protos.bizbank.Event
import com.squareup.protos.bizbank.PublicStatus
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.FixedText
import java.text.DateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Provider
import org.junit.Assert.assertNull
import org.junit.Test

class SquareCardDisputeMapperTest {

  @Test fun aPastResolutionIsNotDescribedAsAnEstimate() {
    val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).apply {
      // Pinning the zone to UTC keeps the formatted date the same on any machine.
      timeZone = TimeZone.getTimeZone("UTC")
    }
    val mapper = SquareCardDisputeMapper(
        dateFormat,
        object : Formatter<Money> {
          override fun format(value: Money?): CharSequence = ""
        },
        Provider { Locale.US }
    )
    val resolved = Event(
        event_at = DateTime(0L, listOf("UTC")),
        status_change_event = Event.StatusChangeEvent(public_status = PublicStatus.RESOLVED)
    )

    val rows = mapper.mapDisputeEvents(
        SquareCardDispute(1L, FixedText("Coffee shop"), "25.00", null), listOf(resolved)
    )

    val row = rows.last() as SelectableDisputeEventRow
    assertNull(row.disputeEvent.description)
  }
}
