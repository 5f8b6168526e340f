/*
 * Registers the configure-profiles page with the settings system. It supplies the page's workflow
 * and view builder, a localized title, an analytics name, search tags and the permission needed to
 * open it. The injected workflow and view builder are used only once, when the provider is built
 * at construction.
 */
package com.squareup.crm.settings.configureprofiles

import com.squareup.permissions.Permission
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.stateless
import javax.inject.Inject

class ConfigureProfilesPageEntry @Inject constructor(
  configureProfilesWorkflow: ConfigureProfilesWorkflow,
  configureProfilesViewBuilder: ConfigureProfilesViewBuilder
): PageEntry() {
  // Wraps the configure-profiles workflow in a stateless parent and pairs it with its view builder;
  // the child's completion ends the page as a back press.
  override val workflowProvider: SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider =
    SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
      Workflow.stateless { _: SettingsEntryProps ->
        renderChild(configureProfilesWorkflow) { action { setOutput(SettingsPageOutput.BackPressed) } }
      },
      configureProfilesViewBuilder
    )
  override val title: ResourceString = ResourceString(R.string.configure_profiles_settings_page_title)
  override val analyticsName: String = "Configure profile"
  /**
   * Search tags come from one string array resource that covers all regions.
   */
  override val tags: LocalizedTags = LocalizedTags(
    R.array.configure_profiles_settings_page_search_tags_all_regions)
  /**
   * Only the granular customize-directory permission is listed here. The section's access check
   * instead falls back to the manage-customers permission when granular permissions are off.
   */
  override val permissions: Set<Permission> = setOf(Permission.CUSTOMIZE_DIRECTORY_OPTIONS)
}
