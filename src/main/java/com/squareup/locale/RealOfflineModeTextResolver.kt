/*
 * Chooses offline-mode texts from the EMV_STORE_AND_FORWARD feature flag and, when it is on, from
 * the merchant's country code. Each public method checks the flag on every call, so a flag change
 * takes effect on the next call. With the flag off, one swipe text is used whatever the country.
 * With the flag on, private helpers map the country to a resource id, and each helper has its own
 * fallback for countries it does not list.
 */
package com.squareup.locale

import android.content.res.Resources
import androidx.annotation.StringRes
import com.squareup.CountryCode
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.EMV_STORE_AND_FORWARD
import com.squareup.storeandforward.R
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealOfflineModeTextResolver @Inject constructor(
  private val settings: AccountStatusSettings,
  private val features: Features,
  private val res: Resources
): OfflineModeTextResolver {

  override fun welcomeScreenWarningBanner() = res.getString(R.string.offline_mode_warning_banner)

  override fun welcomeScreenTitle(): String {
    return if (features.isEnabled(EMV_STORE_AND_FORWARD)) {
      res.getString(R.string.welcome_screen_title_emv)
    } else {
      res.getString(R.string.welcome_screen_title_swipe)
    }
  }

  /**
   * With the flag off, this returns the swipe text id without reading the country code.
   */
  @StringRes override fun welcomeScreenText() =
      if (features.isEnabled(EMV_STORE_AND_FORWARD)) welcomeScreenTextEmv()
      else R.string.offline_mode_welcome_screen_text_swipe

  @StringRes override fun settingsDescription() =
      if (features.isEnabled(EMV_STORE_AND_FORWARD)) settingsDescriptionEmv()
      else R.string.offline_mode_settings_description_swipe_only

  @StringRes override fun offlineModalText() =
      if (features.isEnabled(EMV_STORE_AND_FORWARD)) offlineModalEmv()
      else R.string.offline_mode_modal_description_swipe_only

  @StringRes private fun welcomeScreenTextEmv(): Int {
    val countryCode = settings.merchantLocationSettings.countryCode
    return when (countryCode) {
      // GB, IE and ES share the EU text, and the else branch also gives the EU text to any country
      // not listed.
      CountryCode.GB, CountryCode.IE, CountryCode.ES -> R.string.offline_mode_welcome_screen_text_eu
      CountryCode.AU -> R.string.offline_mode_welcome_screen_text_au
      CountryCode.FR -> R.string.offline_mode_welcome_screen_text_fr
      CountryCode.US, CountryCode.CA -> R.string.offline_mode_welcome_screen_text_north_america
      else -> R.string.offline_mode_welcome_screen_text_eu
    }
  }

  @StringRes private fun settingsDescriptionEmv(): Int {
    val countryCode = settings.merchantLocationSettings.countryCode
    return when (countryCode) {
      // FR shares the EU description here, while it has its own welcome text above. Unlisted
      // countries fall back to the US description, not the EU one.
      CountryCode.GB, CountryCode.IE, CountryCode.ES, CountryCode.FR-> R.string.offline_mode_settings_description_eu
      CountryCode.AU -> R.string.offline_mode_settings_description_au
      CountryCode.US -> R.string.offline_mode_settings_description_us
      CountryCode.CA -> R.string.offline_mode_settings_description_ca
      else -> R.string.offline_mode_settings_description_us
    }
  }

  @StringRes private fun offlineModalEmv(): Int {
    val countryCode = settings.merchantLocationSettings.countryCode
    return when (countryCode) {
      // US shares the generic card text with the European countries. Only AU and CA get text that
      // names card types, and unlisted countries get the generic text.
      CountryCode.GB, CountryCode.IE, CountryCode.ES, CountryCode.FR, CountryCode.US -> R.string.offline_mode_modal_description_card
      CountryCode.AU -> R.string.offline_mode_modal_description_credit_and_debit_card
      CountryCode.CA -> R.string.offline_mode_modal_description_credit_card
      else -> R.string.offline_mode_modal_description_card
    }
  }
}
