/*
 * Exposes configure profiles as a settings applet section. Access is decided by the nested access
 * class, and the section opens at the workflow runner's bootstrap screen. The list entry puts the
 * section in the customer directory group and logs a CRM analytics event when it is tapped. The
 * entry and the companion constant share the same title resource.
 */
package com.squareup.crm.settings.configureprofiles

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.applet.AppletSection
import com.squareup.applet.SectionAccess
import com.squareup.container.ContainerTreeKey
import com.squareup.crm.events.CrmEvent
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

class ConfigureProfilesSection @Inject constructor(features: Features): AppletSection(
  ConfigureProfilesAccess(features)
) {
  override fun getInitialScreen(): ContainerTreeKey = ConfigureProfilesWorkflowRunner.BootstrapScreen

  class ListEntry @Inject constructor(
    section: ConfigureProfilesSection,
    res: Res,
    device: Device,
    private val analytics: Analytics
  ) : SettingsAppletSectionsListEntry(
    section,
    SettingsAppletSectionsListEntry.Grouping.CUSTOMER_DIRECTORY,
    TITLE_ID,
    res,
    device
  ) {
    override fun logClickEvent() {
      analytics.logEvent(CrmEvent(RegisterActionName.CRM_CONFIGURE_PROFILES))
    }
  }

  companion object {
    @JvmField
    val TITLE_ID = R.string.configure_profiles_settings_page_title
  }

  class ConfigureProfilesAccess(private val features: Features): SectionAccess() {
    override fun getPermissions(): Set<Permission> {
      // When the granular settings permissions feature is enabled, the narrower
      // customize-directory permission is required; otherwise the broader manage-customers
      // permission gates the section.
      return if (features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS)) {
        setOf(Permission.CUSTOMIZE_DIRECTORY_OPTIONS)
      } else {
        setOf(Permission.MANAGE_CUSTOMERS)
      }
    }
  }
}
