/*
 * Exposes bank account settings as an applet section whose visibility and permission rules use the
 * same feature flags as BankAccountPageEntry. Opening the section starts a bootstrap screen with
 * no confirmation token. ListEntry places the section in the ACCOUNT group of the settings list
 * and logs a click event when it is tapped.
 */
package com.squareup.ui.settings.bankaccount

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.applet.AppletSection
import com.squareup.applet.SectionAccess
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Event name sent with the click analytics for this list entry.
 */
private const val SETTINGS_BANK_ACCOUNT = "Settings Bank Account"

@SingleIn(ActivityScope::class)
class BankAccountSection @Inject constructor(features: Features) :
  AppletSection(Access(features)) {

  /**
   * A null token makes the bootstrap start the workflow with normal entry props rather than
   * deep-link props.
   */
  override fun getInitialScreen(): BankAccountSettingsBootstrapScreen =
    BankAccountSettingsBootstrapScreen(null)

  class Access(private val features: Features) :
    SectionAccess() {
    override fun determineVisibility(): Boolean {
      return features.isEnabled(Features.Feature.BANK_ACCOUNT)
    }

    // Granular permissions on means viewing access suffices; otherwise the create permission is
    // required, matching BankAccountPageEntry.
    override fun getPermissions(): Set<Permission> {
      val perm =
        if (features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS)) {
          Permission.VIEW_BANK_ACCOUNT_INFORMATION
        } else {
          Permission.CREATE_BANK_ACCOUNT
        }
      return setOf(perm)
    }
  }

  open class ListEntry @Inject constructor(
    section: BankAccountSection,
    res: Res,
    device: Device,
    private val analytics: Analytics
  ) : SettingsAppletSectionsListEntry(
      section, SettingsAppletSectionsListEntry.Grouping.ACCOUNT, TITLE_ID, res, device
  ) {
    override fun logClickEvent() {
      analytics.logEvent(
          ClickEvent(
              SETTINGS_BANK_ACCOUNT
          )
      )
    }
  }

  companion object {
    /**
     * Shared with BankAccountPageEntry's title, so both entry points show the same label.
     */
    @JvmField val TITLE_ID = R.string.bank_account_page_entry_title
  }
}
