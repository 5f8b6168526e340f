/*
 * Adds a settings section that only users with IPOS_MANAGE_NOTIFICATIONS can open. It starts at
 * the bootstrap screen of the notifications workflow, and ListEntry lists it under the invoices
 * grouping with the notification settings label.
 */
package com.squareup.invoices.settings.notifications

import com.squareup.applet.AppletSection
import com.squareup.applet.SectionAccess
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.settings.IposSettingGrouping
import com.squareup.invoicesapp.settings.R
import com.squareup.permissions.Permission
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class IposNotificationsSection @Inject constructor() : AppletSection(
    object : SectionAccess() {
      /**
       * A single permission, so access turns only on IPOS_MANAGE_NOTIFICATIONS.
       */
      override fun getPermissions(): Set<Permission> =
        setOf(Permission.IPOS_MANAGE_NOTIFICATIONS)
    }
) {
  override fun getInitialScreen(): ContainerTreeKey = IposNotificationsWorkflowRunner.BootstrapScreen

  // Injected, so the entry shares the activity-scoped section instance.
  class ListEntry @Inject constructor(
    section: IposNotificationsSection,
    res: Res,
    device: Device
  ) : SettingsAppletSectionsListEntry(
      section,
      IposSettingGrouping.INVOICES,
      R.string.notification_settings,
      res,
      device
  )
}
