/*
 * Saves cash drawer shifts through SqliteCashDrawerShiftStore, then lists the shifts of one state,
 * finds the open shift and drops old ended ones. Each test instance opens the store in a new
 * temporary directory, so every test starts with no shifts. The store is closed after each test.
 */
package com.squareup.cashmanagement

import org.robolectric.RuntimeEnvironment
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.util.Times
import java.nio.file.Files
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cash drawer shifts kept on the device by the committed SQLite store. */
@RunWith(RobolectricTestRunner::class)
class SqliteCashDrawerShiftStoreTest {
  /**
   * A new temp directory per instance keeps shifts saved by one test out of the next.
   */
  private val store = SqliteCashDrawerShiftStore(
      RuntimeEnvironment.getApplication(),
      Files.createTempDirectory("cash").toFile()
  )

  @After fun close() = store.close()

  private fun shift(id: String, state: CashDrawerShift.State, openedAt: Long, description: String) =
    CashDrawerShift.Builder()
        .client_cash_drawer_shift_id(id)
        .state(state)
        .opened_at(ISO8601Date(Times.asIso8601(Date(openedAt))))
        .description(description)
        .build()

  @Test fun shiftsOfAStateAreListedNewestFirstAndTheOpenOneIsFound() {
    store.saveCashDrawerShift(shift("a", CashDrawerShift.State.ENDED, 1_000L, "Morning"))
    store.saveCashDrawerShift(shift("b", CashDrawerShift.State.ENDED, 5_000L, "Evening"))
    store.saveCashDrawerShift(shift("c", CashDrawerShift.State.OPEN, 9_000L, "Now"))
    // Saving a shift again under its id replaces it.
    store.saveCashDrawerShift(shift("a", CashDrawerShift.State.ENDED, 1_000L, "Early"))

    // The cast gives access to toList. The cursor is closed once it has been read.
    val ended = store.getCashDrawerShifts(CashDrawerShift.State.ENDED) as CashDrawerShiftCursor
    // Newest first by opened_at: "b" at 5000 ms comes before "a" at 1000 ms. "c" is left out
    // because it is OPEN.
    assertEquals(
        listOf(CashDrawerShiftRow("b", "Evening", Date(5_000L)), CashDrawerShiftRow("a", "Early", Date(1_000L))),
        ended.toList()
    )
    ended.close()
    assertEquals("c", store.getOpenCashDrawerShift()!!.client_cash_drawer_shift_id)

    // Drops ENDED shifts opened before the cutoff. "a" (1000) goes and "b" (opened exactly at
    // 5000) stays, so the cutoff itself is not dropped.
    store.dropCashDrawerShifts(CashDrawerShift.State.ENDED, Date(5_000L))
    assertNull(store.getCashDrawerShift("a"))
    assertEquals("Evening", store.getCashDrawerShift("b")!!.description)
  }
}
