/*
 * Wires the open tickets endpoints into Dagger.
 */
package com.squareup.server.tickets

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import dagger.Module
import dagger.Provides

/** Provides [TicketsService] created by the signed-in session's [ServiceCreator]. */
@Module
object TicketsServiceModule {
  /**
   * Unscoped, so Dagger calls this at each injection instead of sharing one instance.
   */
  @Provides fun provideTicketService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): TicketsService =
    serviceCreator.create(TicketsService::class.java)
}
