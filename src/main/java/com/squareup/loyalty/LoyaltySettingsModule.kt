/*
 * Binds LoyaltySettings to RealLoyaltySettings and provides its four device choices as preferences
 * in the logged-in settings. Each choice carries the qualifier RealLoyaltySettings asks for. Each
 * default holds until a value is saved.
 */
package com.squareup.loyalty

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.loyalty.impl.LoyaltyCardLinkedRedemptionEnabled
import com.squareup.loyalty.impl.LoyaltyScreenTimeoutSeconds
import com.squareup.loyalty.impl.LoyaltyScreensEnabled
import com.squareup.loyalty.impl.RealLoyaltySettings
import com.squareup.loyalty.impl.ShowNonQualifyingLoyaltyEvents
import com.squareup.settings.LoggedInSettings
import dagger.Binds
import dagger.Module
import dagger.Provides

/** [LoyaltySettings] of the signed-in merchant, its device choices kept in the logged-in settings. */
@Module
abstract class LoyaltySettingsModule {
  @Binds
  abstract fun bindLoyaltySettings(settings: RealLoyaltySettings): LoyaltySettings

  /**
   * Providers in the companion object need no instance of the abstract module.
   */
  companion object {
    /**
     * On by default; renaming the key would leave earlier saved choices unread.
     */
    @Provides @LoyaltyScreensEnabled fun provideLoyaltyScreensEnabled(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("loyalty_screens_enabled", true)

    /**
     * Off by default, so sales earning no points skip the loyalty screen.
     */
    @Provides @ShowNonQualifyingLoyaltyEvents fun provideShowNonQualifyingLoyaltyEvents(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("show_non_qualifying_loyalty_events", false)

    /** The settings screen offers 30, 60 and 90 seconds. */
    @Provides @LoyaltyScreenTimeoutSeconds fun provideLoyaltyScreenTimeoutSeconds(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Long> = preferences.getLong("loyalty_screen_timeout_seconds", 60L)

    /**
     * Off by default until the merchant turns it on.
     */
    @Provides @LoyaltyCardLinkedRedemptionEnabled fun provideLoyaltyCardLinkedRedemptionEnabled(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("loyalty_card_linked_redemption_enabled", false)
  }
}
