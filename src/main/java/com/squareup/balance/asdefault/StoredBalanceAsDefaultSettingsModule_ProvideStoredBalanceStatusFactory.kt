/*
 * Factory for the nullable status binding. Each get resolves the settings provider anew and
 * delegates to the module's provider method, so the status is looked up on every call rather than
 * cached here.
 */
package com.squareup.balance.asdefault

import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class StoredBalanceAsDefaultSettingsModule_ProvideStoredBalanceStatusFactory(
  private val storedBalanceAsDefaultSettings: Provider<StoredBalanceAsDefaultSettings>,
) : Factory<StoredBalanceStatus?> {
  override fun `get`(): StoredBalanceStatus? =
      provideStoredBalanceStatus(storedBalanceAsDefaultSettings.get())

  public companion object {
    @JvmStatic
    public fun create(storedBalanceAsDefaultSettings: Provider<StoredBalanceAsDefaultSettings>):
        StoredBalanceAsDefaultSettingsModule_ProvideStoredBalanceStatusFactory =
        StoredBalanceAsDefaultSettingsModule_ProvideStoredBalanceStatusFactory(storedBalanceAsDefaultSettings)

    // Static entry that forwards straight to the module object; the result may be null.
    @JvmStatic
    public fun
        provideStoredBalanceStatus(storedBalanceAsDefaultSettings: StoredBalanceAsDefaultSettings):
        StoredBalanceStatus? =
        StoredBalanceAsDefaultSettingsModule.provideStoredBalanceStatus(storedBalanceAsDefaultSettings)
  }
}
