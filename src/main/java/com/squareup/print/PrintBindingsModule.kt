/*
 * Binds the printer stations, the station factory, the target router and the ticket identifiers to
 * their concrete classes in the logged-in scope.
 */
package com.squareup.print

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Module

/** The session's printer stations and the router that picks a station for each job. */
@ContributesTo(LoggedInScope::class)
@Module
abstract class PrintBindingsModule {
  @Binds
  abstract fun bindPrinterStations(real: RealPrinterStations): PrinterStations

  @Binds
  abstract fun bindPrinterStationFactory(real: RealPrinterStationFactory): PrinterStationFactory

  @Binds
  abstract fun bindPrintTargetRouter(router: RegisterPrintTargetRouter): PrintTargetRouter

  @Binds
  @SingleIn(LoggedInScope::class)
  abstract fun bindTicketAutoIdentifiers(real: RealTicketAutoIdentifiers): TicketAutoIdentifiers
}
