/*
 * Dagger factory for the popup timestamp preference: get() pulls RxSharedPreferences from the
 * provider and routes through the static helper, which calls the module's companion function and
 * rejects a null result.
 */
package com.squareup.disputes

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RealHandlesDisputesModule_Companion_ProvideLastSeenDisputesPopupFactory(
  private val rxPrefs: Provider<RxSharedPreferences>
) : Factory<Preference<Long>> {
  /**
   * The provider is queried on each call; nothing is cached here.
   */
  override fun `get`(): Preference<Long> =
      provideLastSeenDisputesPopup(rxPrefs.get())

  public companion object {
    @JvmStatic
    public fun create(rxPrefs: Provider<RxSharedPreferences>):
        RealHandlesDisputesModule_Companion_ProvideLastSeenDisputesPopupFactory =
        RealHandlesDisputesModule_Companion_ProvideLastSeenDisputesPopupFactory(rxPrefs)

    // checkNotNull throws with the given message if the module function returns null.
    @JvmStatic
    public fun provideLastSeenDisputesPopup(rxPrefs: RxSharedPreferences): Preference<Long> =
        Preconditions.checkNotNull(
          RealHandlesDisputesModule.provideLastSeenDisputesPopup(rxPrefs),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
