/*
 * Builds the DRM ID state preference on request by passing a provided RxSharedPreferences to
 * DrmIdStateModule, and rejects a null result.
 */
package com.squareup.drmid

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class DrmIdStateModule_ProvideDrmIdStateSettingFactory(
  private val preferences: Provider<RxSharedPreferences>
) : Factory<Preference<DrmIdState>> {

  /**
   * The preferences provider is asked on each get call, and this factory keeps no result of its
   * own.
   */
  override fun `get`(): Preference<DrmIdState> {
    return provideDrmIdStateSetting(preferences.get())
  }

  companion object {
    @JvmStatic
    fun create(
      preferences: Provider<RxSharedPreferences>
    ): DrmIdStateModule_ProvideDrmIdStateSettingFactory {
      // Only wraps the provider; nothing is resolved until get is called.
      return DrmIdStateModule_ProvideDrmIdStateSettingFactory(preferences)
    }

    @JvmStatic
    fun provideDrmIdStateSetting(
      preferences: RxSharedPreferences
    ): Preference<DrmIdState> {
      // If the module returns null, checkNotNull throws with this message instead of handing null
      // to callers that expect a non-null Preference.
      return Preconditions.checkNotNull(
          DrmIdStateModule.provideDrmIdStateSetting(preferences),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
