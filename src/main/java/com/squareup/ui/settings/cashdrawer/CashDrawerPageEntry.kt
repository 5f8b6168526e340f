/*
 * Describes the cash drawer page in settings: its title, icon, search tags, required
 * hardware-settings permission and a legacy workflow that opens the cash drawer settings screen. A
 * live subtitle counts the drawers reported by the tracker, and server client actions asking to
 * view cash drawer settings are answered with a navigation link whose ID matches the page's
 * deep-link entry.
 */
package com.squareup.ui.settings.cashdrawer

import com.squareup.cashdrawer.CashDrawerTracker
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.protos.client.ClientAction
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.settings.hardware.connectedDevicesPhraseModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class CashDrawerPageEntry @Inject constructor(
  private val factory: SettingsLegacyWorkflowFactory,
  cashDrawerTracker: CashDrawerTracker,
) : PageEntry(), DeepLinkable {
  override val title = ResourceString(R.string.cash_drawers_settings_page_title)
  override val icon: Int = R.drawable.ic_cash_drawer_24

  /**
   * The lambda defers building the legacy workflow until the provider is asked for it.
   */
  override val workflowProvider = SettingsWorkflowProvider.LegacyWorkflowProvider {
    factory.create(CashDrawerSettingsScreen.INSTANCE)
  }

  override val analyticsName = "Cash drawers"

  override val permissions = setOf(Permission.MANAGE_HARDWARE_SETTINGS)

  override val tags = LocalizedTags(R.array.cash_drawer_settings_page_search_tags_all_regions)

  /**
   * Cold flow: each collector subscribes to the tracker stream, and every emitted list becomes a
   * phrase built from its size, e.g. two drawers give connectedDevicesPhraseModel(2).
   */
  override val subtitle: Flow<PhraseModel?> = cashDrawerTracker.cashDrawers()
    .asFlow()
    .map { listOfCashDrawers ->
      connectedDevicesPhraseModel(listOfCashDrawers.size)
    }

  override fun handlesClientAction(
    clientAction: ClientAction
  ): ClientActionTranslatorResponse {
    // Only the cash drawer view action is claimed; any other action is left for other handlers.
    return if (clientAction.view_cash_drawer_device_settings != null) {
      ClientActionTranslatorResponse.Handled(
        "square-register://settings/navigate?navigationID=$navigationId"
      )
    } else {
      ClientActionTranslatorResponse.Unhandled
    }
  }

  /**
   * Must stay declared above deepLinkInfoList, because property initializers run top to bottom and
   * a later position would leave the list holding null.
   */
  private val navigationId = "cashDrawerSettings"

  override val deepLinkInfoList: List<DeepLinkInfo.NavigationId> =
    listOf(DeepLinkInfo.NavigationId(navigationId))
}
