/*
 * Builds a non-selectable settings row titled as the account, with the signed-in user's email as
 * its subtitle.
 */
package com.squareup.ui.login.settings

import com.squareup.common.authenticator.impl.R
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settingsv2.NonSelectableRowEntry
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject

/**
 * The account email in signed in merchant mode
 */
class AccountEntry @Inject constructor(
  accountStatusResponse: AccountStatusResponse
) : NonSelectableRowEntry() {

  override val title = ResourceString(R.string.login_settings_account)

  /**
   * The subtitle is null when the response has no user or the user has no email, and it is read
   * once when the entry is built.
   */
  override val subtitle =
    accountStatusResponse.user?.email?.let { adminEmail ->
      FixedText(adminEmail)
    }
}
