/*
 * Adds the Order Hub notification settings page to the settings list. Its title comes from
 * OrderHubAlertSettingsSection based on features, it opens OrderHubNotificationSettingsScreen
 * through the legacy workflow factory, and it requires MANAGE_ORDER_SETTINGS.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settingsv2.FixedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject

class OrderManagerNotificationsSettingsPageEntry @Inject constructor(
    factory: SettingsLegacyWorkflowFactory,
    features: Features
) : PageEntry() {
    override val title: ResourceString =
        ResourceString(OrderHubAlertSettingsSection.getTitleId(features))
    /**
     * The factory runs only when the provider is invoked, not when the entry is built.
     */
    override val workflowProvider: SettingsWorkflowProvider.LegacyWorkflowProvider =
        SettingsWorkflowProvider.LegacyWorkflowProvider {
            factory.create(
                OrderHubNotificationSettingsScreen.INSTANCE
            )
        }
    override val analyticsName: String = "Alerts"
    /**
     * An empty list means the page has no extra tags.
     */
    override val tags: FixedTags = FixedTags(listOf())
    /**
     * Written as a getter, so a new set is built on each read.
     */
    override val permissions: Set<Permission>
        get() = setOf(Permission.MANAGE_ORDER_SETTINGS)
}
