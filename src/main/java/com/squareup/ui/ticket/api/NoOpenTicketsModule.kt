/*
 * Makes Dagger supply NoOpenTicketsHomeScreenSplicer wherever an OpenTicketsHomeScreenSplicer is
 * injected.
 */
package com.squareup.ui.ticket.api

import dagger.Binds
import dagger.Module

/** Open tickets don't apply: [NoOpenTicketsHomeScreenSplicer]. */
@Module
abstract class NoOpenTicketsModule {
  @Binds
  abstract fun bindOpenTicketsHomeScreenSplicer(
    splicer: NoOpenTicketsHomeScreenSplicer
  ): OpenTicketsHomeScreenSplicer
}
