/*
 * Registers the customer management page in settings, with a fixed title, search tags, an
 * analytics name, two permissions, one navigation deep link, and a legacy screen workflow built
 * through the injected factory. The subtitle and visibility are live flows. The subtitle folds
 * four enabled-state flows into one boolean and shows it as On or Off. Visibility turns the device
 * settings feature flag into a flow and shows the page only when that flag is off and customer
 * management is allowed.
 */
package com.squareup.crm.settings.customermanagement

import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

internal class CustomerManagementPageEntry @Inject constructor(
  private val factory: SettingsLegacyWorkflowFactory,
  customerManagementSettings: CustomerManagementSettings,
  features: Features,
  customerManagementSubtitle: CustomerManagementSubtitle
) : PageEntry(), DeepLinkable {

  override val title: ResourceString = ResourceString(
    R.string.crm_customer_management_settings_page_title
  )
  override val workflowProvider: SettingsWorkflowProvider.LegacyWorkflowProvider =
    SettingsWorkflowProvider.LegacyWorkflowProvider {
      // The screen workflow is built only when the provider lambda runs, not when this entry is
      // constructed.
      factory.create(CustomerManagementSettingsScreen.INSTANCE)
    }
  override val analyticsName: String = "Customer management"
  override val tags: LocalizedTags =
    LocalizedTags(R.array.customer_management_settings_page_search_tags_all_regions)

  // "On" when any of the customer management options is enabled.
  override val subtitle: Flow<PhraseModel> =
    combine(
      customerManagementSubtitle.setCartEnabledState(),
      customerManagementSubtitle.postTransactionEnabledState(),
      customerManagementSubtitle.saveCardEnabledState(),
      customerManagementSubtitle.saveCardEnabledPostTransactionState()
    ) { setCartEnabled, postTransactionEnabled, saveCardEnabled, saveCardPostTransactionEnabled ->
      setCartEnabled || postTransactionEnabled || saveCardEnabled || saveCardPostTransactionEnabled
    }.map { enabled ->
      val text = if (enabled) R.string.crm_customer_management_on
        else R.string.crm_customer_management_off

      // combine emits only after each of the four flows has emitted once, then again on every
      // change. For example, (false, false, true, false) gives On, and only four falses give Off.
      PhraseModel(text)
    }

  // Hidden while device settings are enabled, or when customer management is not allowed.
  override val visibility: Flow<Boolean> =
    features.enabled(Features.Feature.DEVICE_SETTINGS).asFlow()
      .map { deviceSettingsEnabled -> !deviceSettingsEnabled && customerManagementSettings.isAllowed }

  override val permissions: Set<Permission> =
    setOf(Permission.MANAGE_CHECKOUT_SETTINGS, Permission.MANAGE_CUSTOMERS)
  override val deepLinkInfoList: List<DeepLinkInfo> =
    listOf(DeepLinkInfo.NavigationId("customerManagementSettings"))
}
