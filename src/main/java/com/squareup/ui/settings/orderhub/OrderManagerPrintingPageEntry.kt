/*
 * Describes the settings page for printing orders: its title, the legacy screen it opens, its
 * analytics name, the permission it needs and when it appears. The page appears only while the
 * feature flag for online orders in the new station UI is off. Visibility negates that flag's Rx
 * stream and converts it to a Flow.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.FixedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider.LegacyWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Setting page to contain all the order hub printing settings
 */
class OrderManagerPrintingPageEntry @Inject constructor(
  factory: SettingsLegacyWorkflowFactory,
  private val features: Features,
) : PageEntry() {

  override val title = ResourceString(R.string.orderhub_printing_settings_page_title)
  /**
   * The factory call is wrapped in a lambda, so the workflow for the shared screen instance is
   * built only when the provider calls it, not when this entry is constructed.
   */
  override val workflowProvider =
    LegacyWorkflowProvider { factory.create(OrderHubPrintingSettingsScreen.INSTANCE) }
  override val analyticsName: String = "Print orders"
  override val permissions = setOf(Permission.MANAGE_ORDER_SETTINGS)

  override val tags = FixedTags(tags = listOf())

  /**
   * The getter emits the inverse of the flag, so a flag that is on emits false and hides the page.
   * A new Flow is built on every read of this property.
   */
  override val visibility: Flow<Boolean>
    get() = features.enabled(Feature.ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI).map { !it }.asFlow()
}
