package com.squareup.consent.thirdparty

import mortar.Scoped

/** The third party's consent settings screen, shown over the current activity. */
interface ThirdPartyConsentSettingsUi : Scoped {
  fun show()

  fun hide()
}
