/*
 * Supplies the sign-up settings as one object preference rather than one key per field.
 */
package com.squareup.crm.settings.customersignup.persistence

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides

/** The customer sign-up settings, kept in the signed-in merchant's preferences. */
@Module
object CustomerSignupSettingsPreferenceModule {
  /**
   * Stored as JSON under one key through the converter. While nothing is stored, a default
   * CustomerSignupSettings() is returned; JvmStatic gives Java callers a static method.
   */
  @Provides
  @JvmStatic
  fun provideCustomerSignupSettings(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<CustomerSignupSettings> = preferences.getObject(
    "customer-signup-settings", CustomerSignupSettings(), CustomerSignupSettingsConverter()
  )
}
