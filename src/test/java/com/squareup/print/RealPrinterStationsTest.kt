/*
 * Saves a kitchen printer station with the tickets role, reads it back, and then deletes it. Every
 * call to stations() builds a new RealPrinterStations over the same shared preferences, so the
 * checks see only what was written to those preferences. The re-read instance must list the
 * station for tickets only and count it as kitchen printing. It must also match the station's
 * hardware printer id. After the delete, a fresh instance finds no stations at all.
 */
package com.squareup.print

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.print.PrinterStation.Role.RECEIPTS
import com.squareup.print.PrinterStation.Role.TICKETS
import com.squareup.settings.StringSetPreferenceAdapter
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting
import com.squareup.util.Res
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealPrinterStationsTest {
  private val app = RuntimeEnvironment.getApplication()
  private val preferences =
    RxSharedPreferences.create(app.getSharedPreferences("stations", Context.MODE_PRIVATE))
  /**
   * The set of station UUIDs lives in the same preferences and is stored through a Gson-backed
   * string-set adapter.
   */
  private val stationIds = PrintModule.provideStationUuids(preferences, StringSetPreferenceAdapter(Gson()))
  /**
   * Auto-numbering reads as off, both synchronously and as an observable, and local changes are
   * ignored.
   */
  private val autoNumbering = object : OrderTicketAutoNumberingSetting {
    override fun isEnabled() = false
    override fun setLocally(enabled: Boolean) = Unit
    override fun isEnabledLocalObservable(): Observable<Boolean> = Observable.just(false)
  }

  private fun stations() =
    RealPrinterStations(RealPrinterStationFactory(preferences), stationIds, Res.RealRes(app.resources), autoNumbering)

  @Test fun aSavedStationIsReadBackWithItsRolesUntilDeleted() {
    // The string given to generate is the station's UUID, and deletePrinterStation takes that same
    // UUID later.
    val kitchen = RealPrinterStationFactory(preferences).generate("kitchen")
    kitchen.commit(
      PrinterStationConfiguration.Builder()
        .setName("Kitchen")
        .setSelectedHardwarePrinterId("printer-1")
        .addRole(TICKETS)
        .build()
    )
    stations().addNewPrinterStationByUuid(kitchen)

    // Another reader of the same preferences sees the station as it was saved.
    val reread = stations()
    assertEquals(listOf("Kitchen"), reread.getEnabledStationsFor(TICKETS).map { it.name })
    assertTrue(reread.getEnabledStationsFor(RECEIPTS).isEmpty())
    // A station holding the tickets role counts as kitchen printing.
    assertTrue(reread.hasEnabledKitchenPrintingStations())
    // Matches stations by the hardware printer id saved in their configuration.
    assertTrue(reread.hasEnabledStationsFor("printer-1"))

    reread.deletePrinterStation("kitchen")
    assertTrue(stations().allStations.isEmpty())
  }
}
