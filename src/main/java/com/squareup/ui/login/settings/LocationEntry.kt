/*
 * Builds a non-selectable settings row titled as the location, with the merchant's subunit name as
 * its subtitle.
 */
package com.squareup.ui.login.settings

import com.squareup.common.authenticator.impl.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settingsv2.NonSelectableRowEntry
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject

class LocationEntry @Inject constructor(
  settings: AccountStatusSettings
) : NonSelectableRowEntry() {

  override val title = ResourceString(R.string.login_settings_location)

  /**
   * Null when the location settings or their subunit name are absent, and read only once when the
   * entry is built.
   */
  override val subtitle =
    settings.merchantLocationSettings
      ?.subunitName
      ?.let { FixedText(it) }
}
