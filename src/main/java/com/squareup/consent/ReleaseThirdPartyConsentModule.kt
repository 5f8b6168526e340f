/*
 * A Dagger module contributed to the app scope that maps each consent abstraction to its
 * OneTrust-backed class. Injecting ConsentRecorder, ConsentDataInitializer,
 * ThirdPartyConsentUiEvents, ThirdPartyConsentDataProvider or ConsentCategoryStatusProvider yields
 * that class. These @Binds carry no scope annotation, so instance sharing follows each
 * implementation's own binding.
 */
package com.squareup.consent

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.consent.thirdparty.ThirdPartyConsentDataProvider
import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvents
import com.squareup.consent.thirdparty.onetrust.OnetrustConsentCategoryStatusProvider
import com.squareup.consent.thirdparty.onetrust.OnetrustConsentDataProvider
import com.squareup.consent.thirdparty.onetrust.OnetrustConsentRecorder
import com.squareup.consent.thirdparty.onetrust.OnetrustInitializer
import com.squareup.consent.thirdparty.onetrust.OnetrustUiEvents
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

/**
 * Release 3rd party consent module to bind specific data and display implementations.
 *
 * This currently uses an instance of OneTrust.
 */
@ContributesTo(AppScope::class)
@Module
public abstract class ReleaseThirdPartyConsentModule {
  @Binds
  public abstract fun bindThirdPartyConsentRecorder(
    onetrustConsentRecorder: OnetrustConsentRecorder
  ): ConsentRecorder

  /**
   * Whoever requests ConsentDataInitializer receives the OneTrust initializer.
   */
  @Binds
  public abstract fun bindDataInitializer(
    onetrustInitializer: OnetrustInitializer
  ): ConsentDataInitializer

  @Binds
  public abstract fun bindConsentEventBus(
    onetrustConsentEventBus: OnetrustUiEvents
  ): ThirdPartyConsentUiEvents

  @Binds
  public abstract fun bindConsentDataProvider(
    onetrustDataProvider: OnetrustConsentDataProvider
  ): ThirdPartyConsentDataProvider

  /**
   * This provider supplies the per-category flow that RealConsentStatus combines with subject
   * status.
   */
  @Binds
  public abstract fun bindConsentCategoryStatusProvider(
    onetrustCategoryStatus: OnetrustConsentCategoryStatusProvider
  ): ConsentCategoryStatusProvider
}
