package com.squareup.ui.login.settings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settingsv2.SettingsEntry
import javax.inject.Inject

/**
 * Signed in configuration SettingsEntries
 */
@ContributesBinding(ActivityScope::class)
class RealLoginSettingsEntry @Inject constructor(
  private val accountEntry: AccountEntry,
  private val accountStatusResponse: AccountStatusResponse,
  private val locationEntry: LocationEntry,
  accountLoginHeaderEntry: AccountLoginHeaderEntry
) : LoginSettingsEntry {

  /**
   * Built once: header, account, location. Only the account entry can be null, and listOfNotNull
   * drops it. The constructor properties are already set when this runs.
   */
  override val entries: List<SettingsEntry> = listOfNotNull(
    accountLoginHeaderEntry,
    maybeAccountEntry(),
    locationEntry,
  )

  /**
   * If device_credential is not null, then this is device mode and we don't want to show the
   * account email setting.
   */
  private fun maybeAccountEntry() =
    accountEntry.takeIf { accountStatusResponse.device_credential == null }
}
