/*
 * Defines the invoice branding settings section. Access to it requires the
 * IPOS_MANAGE_NOTIFICATIONS permission. Opening it starts at the branding workflow's bootstrap
 * screen. Its nested list entry places it under the INVOICES grouping with the invoice appearance
 * title.
 */
package com.squareup.invoices.settings.branding

import com.squareup.applet.AppletSection
import com.squareup.applet.SectionAccess
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.branding.InvoiceBrandingWorkflowRunner
import com.squareup.invoices.settings.IposSettingGrouping
import com.squareup.invoicesapp.settings.R
import com.squareup.permissions.Permission
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class IposBrandingSection @Inject constructor() : AppletSection(
  object : SectionAccess() {
    /**
     * Access is gated on this single permission, the same one used to manage notifications.
     */
    override fun getPermissions(): Set<Permission> =
      setOf(Permission.IPOS_MANAGE_NOTIFICATIONS)
  }
) {
  override fun getInitialScreen(): ContainerTreeKey {
    return InvoiceBrandingWorkflowRunner.BootstrapScreen
  }

  // Injected so the settings list can show this section; the title string is the same one the
  // customization runner uses for its screen title.
  class ListEntry @Inject constructor(
    section: IposBrandingSection,
    res: Res,
    device: Device
  ) : SettingsAppletSectionsListEntry(
    section,
    IposSettingGrouping.INVOICES,
    R.string.invoice_appearance_title,
    res,
    device
  )
}
