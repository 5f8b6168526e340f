package com.squareup.crm.settings.emailcollection

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class)
@Module
object EmailCollectionPreferencesModule {
  /** The locally kept choice to show the email collection screen; off until the seller sets it. */
  @Provides
  @EmailCollectionEnabled
  fun provideEmailCollectionEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> = preferences.getBoolean("customer-management-show-email-collection-screen", false)
}
