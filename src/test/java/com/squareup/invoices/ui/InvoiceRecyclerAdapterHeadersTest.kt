/*
 * Checks how InvoiceRecyclerAdapter assigns sticky header ids and where it inserts a page loaded
 * later. Each test builds a fresh adapter with newAdapter, which configures it with constant or
 * no-op callbacks before any items are given. The invoices carry only a sort date, so the header
 * ids depend on that date alone.
 */
package com.squareup.invoices.ui

import androidx.recyclerview.widget.RecyclerView
import com.squareup.invoices.DisplayDetails
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.text.Formatter
import com.squareup.protos.common.Money
import com.squareup.ui.LoadMoreState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invoice history groups invoices of one day under one sticky date header. */
@RunWith(RobolectricTestRunner::class)
class InvoiceRecyclerAdapterHeadersTest {
  /**
   * Builds display details holding only a sort_date, as an ISO 8601 string, and leaves every other
   * field unset.
   */
  private fun invoice(date: String) = DisplayDetails.Invoice(
      InvoiceDisplayDetails.Builder().sort_date(ISO8601Date.Builder().date_string(date).build()).build()
  )

  private fun newAdapter() = InvoiceRecyclerAdapter().apply {
    // formatHeaderDate returns the date's toString. The state filter is the first
    // InvoiceStateFilter value that is not ARCHIVED.
    configure(
        shouldShowCreateButton = false, searchTermString = { "" },
        currentState = { InvoiceStateFilter.values().first { it != InvoiceStateFilter.ARCHIVED } },
        canShowEstimatesBanner = { false }, canShowAnalytics = { false }, onCreateClicked = {},
        onInvoiceClicked = {}, hasNeverCreatedEstimate = { false },
        hasInvoicesAppInstalled = { false }, hasNeverCreatedInvoice = { false },
        formatHeaderDate = { it.toString() }, createButtonText = { "" },
        moneyFormatter = object : Formatter<Money> {
          override fun format(value: Money?): CharSequence = ""
        },
        setState = {}, getCustomerTitle = { "" }, onEstimatesBannerClosed = {},
        onEstimatesBannerClicked = {}
    )
  }

  @Test fun invoicesOfOneDayShareAHeaderAndTheNextDayStartsANewOne() {
    val adapter = newAdapter()
    adapter.replaceItems(
        listOf(
            invoice("2024-03-05T12:00:00Z"), invoice("2024-03-05T12:00:30Z"),
            invoice("2024-03-07T12:00:00Z")
        )
    )

    // 12:00:00 and 12:00:30 on March 5 fall on one day, so positions 0 and 1 share an id. March 7
    // is another day, so position 2 gets a different id.
    assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1))
    assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2))
  }

  @Test fun aNextPageIsInsertedAheadOfTheLoadMoreRow() {
    val adapter = newAdapter()
    adapter.replaceItems(listOf(invoice("2024-03-05T12:00:00Z"), invoice("2024-03-06T12:00:00Z")))
    adapter.changeLoadingState(LoadMoreState.LOADING)
    // Stays -1 if no insertion is reported, which fails the assertion.
    var insertedAt = -1
    // The observer is registered after replaceItems and changeLoadingState, so only the insertion
    // made by addItems is recorded.
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        insertedAt = positionStart
      }
    })

    adapter.addItems(listOf(invoice("2024-03-07T12:00:00Z")))

    // Two invoices sit at 0 and 1, so the new one lands at 2 and the load more row moves to 3.
    assertEquals(2, insertedAt)
  }
}
