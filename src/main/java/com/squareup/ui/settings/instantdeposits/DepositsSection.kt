/*
 * Defines the deposit settings section of the settings applet. Its Access object decides whether
 * the section appears and which permission opens it. Its ListEntry places the section in the
 * account grouping and logs a click event when tapped. Opening the section starts on
 * DepositSettingsScreen.
 */
package com.squareup.ui.settings.instantdeposits

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.applet.AppletSection
import com.squareup.applet.SectionAccess
import com.squareup.common.strings.R
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class DepositsSection @Inject constructor(
  features: Features,
  employeeManagement: EmployeeManagement,
) :
  AppletSection(Access(features, employeeManagement)) {
  override fun getInitialScreen(): DepositSettingsScreen = DepositSettingsScreen

  /**
   * Open so the entry can be subclassed; the title, grouping and click logging are all fixed here.
   */
  open class ListEntry @Inject constructor(
    section: DepositsSection,
    res: Res,
    device: Device,
    private val analytics: Analytics,
  ) : SettingsAppletSectionsListEntry(
    section,
    SettingsAppletSectionsListEntry.Grouping.ACCOUNT,
    TITLE_ID,
    res,
    device
  ) {
    override fun logClickEvent() = analytics.logEvent(ClickEvent(SETTINGS_INSTANT_DEPOSIT))
  }

  class Access(
    private val features: Features,
    private val employeeManagement: EmployeeManagement,
  ) : SectionAccess() {
    /**
     * The section shows only when the DEPOSIT_SETTINGS flag is on and employee management allows
     * USE_INSTANT_DEPOSIT; either check failing hides it.
     */
    override fun determineVisibility() =
      features.isEnabled(Features.Feature.DEPOSIT_SETTINGS) &&
        employeeManagement.shouldDisplayFeature(Permission.USE_INSTANT_DEPOSIT)

    override fun getPermissions(): Set<Permission> {
      // The flag is read on each call, so a flag change alters the required permission without
      // rebuilding the section.
      val permission = if (features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS)) {
        Permission.MANAGE_BALANCE_SETTINGS
      } else {
        Permission.SETTINGS
      }
      return setOf(permission)
    }
  }

  companion object {
    /**
     * Shared with TransfersPageEntry's title, and exposed as a static field to Java callers.
     */
    @JvmField val TITLE_ID = R.string.instant_deposits_title
  }
}

private const val SETTINGS_INSTANT_DEPOSIT = "Settings Instant Deposit"
