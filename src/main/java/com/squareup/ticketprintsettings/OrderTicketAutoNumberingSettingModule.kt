package com.squareup.ticketprintsettings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import com.squareup.tickets.OrderTicketAutoNumberingEnabled
import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class)
@Module
object OrderTicketAutoNumberingSettingModule {
  /** The locally kept choice to number order tickets automatically; off until the seller sets it. */
  @Provides
  @OrderTicketAutoNumberingEnabled
  fun provideOrderTicketAutoNumberingEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> = preferences.getBoolean("order-ticket-auto-numbering-enabled", false)
}
