/*
 * Wires app-lifetime card reader dependencies into AppScope and takes the place of
 * RealCardreadersAppModule there. The companion looks up the context parent from the application
 * context and supplies a persisted map of saved readers. The abstract bindings map the headset
 * listener, the legacy delegate and both oracle interfaces to their implementations.
 * RealCardReaderOracle backs both the oracle and its initializer.
 */
package com.squareup.cdx.cardreaders

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreader.CardReaderContextParent
import com.squareup.cardreader.CardReaderOracleInitializer
import com.squareup.cardreader.HeadsetStateDispatcher
import com.squareup.cardreader.LegacyDelegateProvider
import com.squareup.cardreader.SavedCardReader
import com.squareup.cardreaders.reverse.V2LegacyApiShim
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.gson.SimpleGson
import com.squareup.mortar.AppContextWrapper
import com.squareup.settings.DeviceSettings
import com.squareup.settings.getGsonGeneric
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.ui.settings.paymentdevices.RealCardReaderOracle
import com.squareup.wavpool.swipe.Headset
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Provides app-lifetime cardreaders related dependencies.
 */
@ContributesTo(
  scope = AppScope::class,
  replaces = [RealCardreadersAppModule::class]
)
@Module
abstract class CardreadersLegacyAppModule {
  companion object {
    @Provides
    fun appContextWrapper(): CardReaderContextParent {
      // Uses the application-wide context rather than an activity context, so the component found
      // here has app lifetime.
      val context: Context = AppContextWrapper.appContext()
      return Components.component(context, CardReaderContextParent::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    @SingleIn(AppScope::class)
    @Provides
    @SavedCardReader.SavedCardReaderStore
    fun providePairedReaderNames(
      @DeviceSettings preferences: RxSharedPreferences,
      @SimpleGson gson: Gson
    ): Preference<Map<String, SavedCardReader>> =
      preferences.getGsonGeneric(
        "saved-cardreaders",
        gson,
        emptyMap(),
        object : TypeToken<Map<String, SavedCardReader>>() {}
      )
  }

  @Binds
  abstract fun provideHeadsetListener(
    headsetDispatcher: HeadsetStateDispatcher
  ): Headset.Listener

  @Binds
  abstract fun provideLegacyDelegate(v2ApiShim: V2LegacyApiShim): LegacyDelegateProvider

  /**
   * RealCardReaderOracle is also bound as CardReaderOracle below, so callers of either interface
   * reach the same implementation class.
   */
  @Binds
  abstract fun provideOracleInitializer(cardReaderOracle: RealCardReaderOracle): CardReaderOracleInitializer

  @Binds
  abstract fun provideOracle(cardReaderOracle: RealCardReaderOracle): CardReaderOracle
}
