/*
 * Exposes the ECR enabled switch as an @EcrEnabled boolean preference in the logged-in scope, read
 * from device settings.
 */
package com.squareup.cdx.cardreaders

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreaders.EcrEnabled
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.DeviceSettings
import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class)
@Module
object EcrLoggedInModule {
  /**
   * Preference key for the ECR enabled flag.
   */
  private const val ECR_ENABLED = "ECR_ENABLED"

  @Provides
  @EcrEnabled
  fun provideEcrEnabled(@DeviceSettings preferences: RxSharedPreferences): Preference<Boolean> {
    // Returns false when the key has never been written.
    return preferences.getBoolean(
        ECR_ENABLED,
        false
    )
  }
}
