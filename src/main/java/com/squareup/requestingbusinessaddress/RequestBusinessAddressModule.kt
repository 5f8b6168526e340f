package com.squareup.requestingbusinessaddress

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.settings.LoggedInSettings
import dagger.Binds
import dagger.Module
import dagger.Provides

/** Whether the signed-in user is to be asked to check the business address. */
@Module
abstract class RequestBusinessAddressModule {
  @Binds
  abstract fun bindRequestBusinessAddressMonitor(
    monitor: RealRequestBusinessAddressMonitor
  ): RequestBusinessAddressMonitor

  companion object {
    /** False until the user has resolved the business address. */
    @Provides
    @HasUserResolvedBusinessAddress
    fun provideHasUserResolvedBusinessAddress(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("has-user-resolved-business-address", false)
  }
}
