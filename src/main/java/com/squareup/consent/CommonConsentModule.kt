/*
 * Registers consent-related objects with the app scope and provides the flag that records banner
 * interaction. ConsentDataInitializer, ThirdPartyConsentUiEvents, ConsentCategoryStatusProvider,
 * ThirdPartyConsentSettingsUi and LatestConsentData each join the ForScope(AppScope) Scoped set,
 * so they follow that scope's lifecycle. None of them is bound to its own type in this module. The
 * companion supplies a Boolean Preference under the ConsentBannerInteractionStatus qualifier.
 */
package com.squareup.consent

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.consent.thirdparty.ThirdPartyConsentSettingsUi
import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvents
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.settings.DeviceSettings
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * This module binds dependencies associated with the consent data, and consent dialog.
 */
@Module
@ContributesTo(AppScope::class)
abstract class CommonConsentModule {

  /**
   * IntoSet adds to the Scoped set without replacing anything, so these five bindings sit beside
   * the app scope's other Scoped entries.
   */
  @ForScope(AppScope::class)
  @Binds
  @IntoSet
  abstract fun bindDataInitializer(consentDataInitializer: ConsentDataInitializer):
    Scoped

  @ForScope(AppScope::class)
  @Binds
  @IntoSet
  abstract fun bindOnetrustUiEvents(thirdPartyEventBus: ThirdPartyConsentUiEvents): Scoped

  @ForScope(AppScope::class)
  @Binds
  @IntoSet
  abstract fun contributeConsentCategoryStatusProvider(
    categoryStatusProvider: ConsentCategoryStatusProvider
  ): Scoped

  @ForScope(AppScope::class)
  @Binds
  @IntoSet
  abstract fun contributesConsentSettingsUi(
    consentFeatureFlag: ThirdPartyConsentSettingsUi
  ): Scoped

  @ForScope(AppScope::class)
  @Binds
  @IntoSet
  abstract fun contributeLatestConsentData(categoryStatusProvider: LatestConsentData): Scoped

  /**
   * The preference sits in device settings under "consent-banner-interacted" and reads false until
   * something writes it. A device that has never stored the key therefore counts as having had no
   * interaction.
   */
  companion object {
    /**
     * Binds a [Preference] to keep track of if the user has interacted with the consent banner.
     */
    @ConsentBannerInteractionStatus
    @Provides
    fun provideConsentBannerInteractionPref(
      @DeviceSettings preferences: RxSharedPreferences
    ): Preference<Boolean> =
      preferences.getBoolean("consent-banner-interacted", false)
  }
}
