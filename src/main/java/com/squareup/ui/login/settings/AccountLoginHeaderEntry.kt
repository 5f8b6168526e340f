/*
 * Supplies a settings header entry titled with the login settings header string, with no inputs.
 */
package com.squareup.ui.login.settings

import com.squareup.common.authenticator.impl.R
import com.squareup.settingsv2.HeaderEntry
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject

class AccountLoginHeaderEntry @Inject constructor() : HeaderEntry() {

  override val title = ResourceString(R.string.login_settings_header_title)
}
