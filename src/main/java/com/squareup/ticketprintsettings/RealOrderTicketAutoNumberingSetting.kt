/*
 * Decides whether order tickets are numbered automatically. When both feature flags are on and the
 * server has chosen a naming type, the server's choice wins. Otherwise a locally stored boolean
 * preference decides. The preference can be written and observed, but the observable reports only
 * that local value, never the combined result of isEnabled.
 */
package com.squareup.ticketprintsettings

import com.f2prateek.rx.preferences2.Preference
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.Preferences
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tickets.OrderTicketAutoNumberingEnabled
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
public class RealOrderTicketAutoNumberingSetting @Inject constructor(
  private val features: Features,
  private val accountStatusSettings: AccountStatusSettings,
  @OrderTicketAutoNumberingEnabled
  internal val localSettingEnabled: Preference<Boolean>
) : OrderTicketAutoNumberingSetting {
  /**
   * Created once, so every caller of isEnabledLocalObservable gets the same observable.
   */
  private val isEnabledLocalObservable: Observable<Boolean> = localSettingEnabled.asObservable()

  private fun getValueFromSharedPreferences(): Boolean {
    // A preference that was never written reads as false.
    return if (localSettingEnabled.isSet) {
      localSettingEnabled.get()
    } else {
      false
    }
  }

  override fun isEnabled(): Boolean {
    return if (features.isEnabled(Features.Feature.DEVICE_SETTINGS) &&
      features.isEnabled(Features.Feature.ENABLE_NEW_PRINTER_STATIONS_UI)
    ) {
      // With both flags on, AUTOMATIC_NUMBERING gives true and any other set type gives false,
      // ignoring the local value. Only NAMING_TYPE_UNSET falls back to the preference.
      if (accountStatusSettings.orderTicketNamingType == Preferences.OrderTicketNamingType.NAMING_TYPE_UNSET) {
        getValueFromSharedPreferences()
      } else {
        accountStatusSettings.orderTicketNamingType == DEFAULT_NAMING_TYPE
      }
    } else {
      getValueFromSharedPreferences()
    }
  }

  override fun isEnabledLocalObservable(): Observable<Boolean> = isEnabledLocalObservable

  override fun setLocally(isEnabled: Boolean) = localSettingEnabled.set(isEnabled)
}

/** The server's naming type under which order tickets are numbered automatically. */
private val DEFAULT_NAMING_TYPE = Preferences.OrderTicketNamingType.AUTOMATIC_NUMBERING
