/*
 * Binds the third-party consent settings UI to its OneTrust implementation within the app scope.
 */
package com.squareup.consent

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.consent.thirdparty.ThirdPartyConsentSettingsUi
import com.squareup.consent.thirdparty.onetrust.OnetrustConsentSettingsUi
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Module

/** Release 3rd party consent module to bind specific data and display implementations. */
@ContributesTo(AppScope::class)
@Module
public abstract class ReleaseThirdPartyConsentUiModule {
  /**
   * SingleIn keeps one settings UI instance for the app scope and shares it with every injection
   * point, unlike the unscoped data bindings.
   */
  @SingleIn(AppScope::class)
  @Binds
  public abstract fun bindsMainThirdPartyConsentSettingsUi(
    consentSettingsUi: OnetrustConsentSettingsUi
  ): ThirdPartyConsentSettingsUi
}
