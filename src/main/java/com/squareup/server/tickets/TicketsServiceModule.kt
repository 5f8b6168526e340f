package com.squareup.server.tickets

import com.squareup.api.ServiceCreator
import dagger.Module
import dagger.Provides

/** Provides [TicketsService] created by the [ServiceCreator]. */
@Module
object TicketsServiceModule {
  @Provides fun provideTicketService(serviceCreator: ServiceCreator): TicketsService =
    serviceCreator.create(TicketsService::class.java)
}
