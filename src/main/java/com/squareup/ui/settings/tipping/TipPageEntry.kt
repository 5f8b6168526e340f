/*
 * Describes the tipping settings page entry, with its title, permission, search tags, deep link id
 * and a legacy workflow that opens TipSettingsScreen. Its subtitle and visibility are Flows
 * converted from Rx streams. The subtitle follows the account's current tip settings, and
 * visibility follows two feature flags.
 */
package com.squareup.ui.settings.tipping

import com.squareup.permissions.Permission
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.Tags
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.rx2.Observables
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

class TipPageEntry @Inject constructor(
  private val factory: SettingsLegacyWorkflowFactory,
  settings: AccountStatusSettings,
  features: Features
) : PageEntry(), DeepLinkable {

  override val title: ResourceString = ResourceString(R.string.tips_title)
  override val subtitle: Flow<PhraseModel> = settings
    .settingsAvailableRx2()
    .asFlow()
    .map { status ->
      when {
        // The custom percentages check must come first, or enabled custom setups would fall into
        // the smart amounts branch; enabled with custom gives set percentages, enabled without
        // custom gives smart amounts, and disabled gives off whatever the custom flag holds.
        status.tipSettings.isEnabled && status.tipSettings.isUsingCustomPercentages ->
          PhraseModel(R.string.tip_set_percentages)
        status.tipSettings.isEnabled -> PhraseModel(R.string.tip_smart_amounts)
        else -> PhraseModel(R.string.tip_off)
      }
    }

  override val analyticsName: String = "Tipping"
  override val permissions: Set<Permission> = setOf(Permission.MANAGE_CHECKOUT_SETTINGS)
  /**
   * Shown only when tipping can be enabled and the device is not limited to device settings;
   * nothing is emitted until both flags have emitted.
   */
  override val visibility: Flow<Boolean> =
    Observables.combineLatest(
        features.enabled(Features.Feature.CAN_ENABLE_TIPPING),
        features.enabled(Features.Feature.DEVICE_SETTINGS)
      ) { canEnableTipping, onlyDeviceSettings ->
        canEnableTipping && !onlyDeviceSettings
      }
      .asFlow()
  override val workflowProvider = SettingsWorkflowProvider.LegacyWorkflowProvider {
    factory.create(TipSettingsScreen.INSTANCE)
  }

  override val deepLinkInfoList = listOf(DeepLinkInfo.NavigationId("tipSettings"))

  /**
   * As a getter, this builds a new LocalizedTags on every read; the US array is the common set,
   * and each other listed region gets its own array.
   */
  override val tags: Tags
    get() = LocalizedTags(
      commonTags = R.array.tipping_page_search_tags_us,
      caTags = R.array.tipping_page_search_tags_ca,
      jpTags = R.array.tipping_page_search_tags_jp,
      auTags = R.array.tipping_page_search_tags_au,
      gbTags = R.array.tipping_page_search_tags_gb,
      frTags = R.array.tipping_page_search_tags_fr,
      esTags = R.array.tipping_page_search_tags_es,
      ieTags = R.array.tipping_page_search_tags_ie
    )
}
