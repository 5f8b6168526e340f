/*
 * Binds four Boolean preferences from the @LoggedInSettings store, one per qualifier declared
 * beside them, so consumers inject a qualifier instead of a key string. The key string is what
 * finds a stored value, so renaming a key would drop what devices have already saved.
 */
package com.squareup.crm.settings.customermanagement

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides

/**
 * The locally kept customer-management choices. The settings read them only once set and fall
 * back to their own defaults otherwise, so the defaults here are never shown.
 */
@ContributesTo(LoggedInScope::class)
@Module
object CustomerManagementPreferencesModule {
  @Provides
  @CustomerManagementBeforeCheckoutEnabled
  fun provideCustomerManagementBeforeCheckoutEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> = preferences.getBoolean("customer-management-collect-before-checkout", false)

  @Provides
  @CustomerManagementAfterCheckoutEnabled
  fun provideCustomerManagementAfterCheckoutEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> = preferences.getBoolean("customer-management-collect-after-checkout", false)

  /**
   * This key holds only the save-card choice. The post-transaction choice below has its own key,
   * so turning this one off leaves that value stored.
   */
  @Provides
  @CustomerManagementSaveCardEnabled
  fun provideCustomerManagementSaveCardEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> = preferences.getBoolean("customer-management-save-card", false)

  @Provides
  @CustomerManagementSaveCardPostTransactionEnabled
  fun provideCustomerManagementSaveCardPostTransactionEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> =
    preferences.getBoolean("customer-management-save-card-post-transaction", false)
}
