/*
 * Defines the settings page entry for the device name screen. It takes its title from a string
 * resource and has no tags. Its workflow provider opens the DeviceNameScreen singleton through the
 * legacy workflow factory. The permissions it requires depend on a feature flag.
 */
package com.squareup.ui.settings.devicename

import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.FixedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.Tags
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject

class DeviceNamePageEntry @Inject constructor(
  workflowFactory: SettingsLegacyWorkflowFactory,
  private val features: Features
) : PageEntry() {
  override val title: TextModel<String> = ResourceString(R.string.device_name)

  /**
   * The lambda defers building the legacy workflow until the provider is invoked, so no workflow
   * exists when the entry is constructed.
   */
  override val workflowProvider: SettingsWorkflowProvider =
    SettingsWorkflowProvider.LegacyWorkflowProvider {
      workflowFactory.create(DeviceNameScreen.INSTANCE)
    }

  override val analyticsName = "Device name"

  override val tags: Tags = FixedTags(listOf())

  /**
   * The getter reads the flag on every access, so the result follows the current flag value. When
   * the flag is on, MANAGE_DEVICES is required; when it is off, the set is empty.
   */
  override val permissions: Set<Permission>
    get() = if (features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS)) {
      setOf(Permission.MANAGE_DEVICES)
    } else {
      emptySet()
    }
}
