/*
 * Registers the payment types page with the settings framework, with a localized title,
 * per-country search tags and a required checkout-settings permission. Opening the page builds a
 * legacy workflow around the payment types settings screen. Subtitle and visibility are passed
 * straight through from the injected page config, so the page reflects whatever those flows emit.
 */
package com.squareup.ui.settings.paymenttypes

import com.squareup.permissions.Permission
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject

class PaymentTypesPageEntry @Inject constructor(
  factory: SettingsLegacyWorkflowFactory,
  pageConfig: PaymentTypesPageConfig
) : PageEntry() {
  override val title: ResourceString = ResourceString(R.string.payment_types_page_title)
  /**
   * The factory is called inside the lambda, so no workflow is created when this entry is
   * constructed.
   */
  override val workflowProvider = SettingsWorkflowProvider.LegacyWorkflowProvider {
    factory.create(PaymentTypesSettingsScreen.INSTANCE)
  }

  override val analyticsName = "Payment types"

  override val tags =
    LocalizedTags(
      usTags = R.array.payment_types_settings_page_search_tags_us,
      caTags = R.array.payment_types_settings_page_search_tags_ca,
      gbTags = R.array.payment_types_settings_page_search_tags_gb,
      jpTags = R.array.payment_types_settings_page_search_tags_jp,
      auTags = R.array.payment_types_settings_page_search_tags_au,
      ieTags = R.array.payment_types_settings_page_search_tags_ie,
      esTags = R.array.payment_types_settings_page_search_tags_es
    )

  /**
   * These are the config's flows themselves, not snapshots, so later emissions reach the page.
   */
  override val subtitle = pageConfig.subtitle
  override val visibility = pageConfig.visibility

  override val permissions =
    setOf(Permission.MANAGE_CHECKOUT_SETTINGS)
}
