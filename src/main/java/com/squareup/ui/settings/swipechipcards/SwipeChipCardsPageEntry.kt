/*
 * Defines the settings page entry for swipe chip cards: its title, a subtitle, the legacy screen
 * to open, search tags and the required permission. The subtitle follows the enabled setting as an
 * Rx stream bridged to a Flow. Visibility is computed once per collection from three checks.
 */
package com.squareup.ui.settings.swipechipcards

import com.f2prateek.rx.preferences2.Preference
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settings.server.SwipeChipCardsSettings
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.settings.DeviceSettingsModule.R12HasConnected
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlow

class SwipeChipCardsPageEntry @Inject constructor(
  factory: SettingsLegacyWorkflowFactory,
  swipeChipCardsSettings: SwipeChipCardsSettings,
  @R12HasConnected r12HasConnected: Preference<Boolean>,
  features: Features,
) : PageEntry() {
  override val title: TextModel<String> = ResourceString(R.string.swipe_chip_cards_title)

  /**
   * Each isEnabled emission picks the on or off string, so the subtitle changes whenever the
   * setting is toggled.
   */
  override val subtitle: Flow<ResourceString> = swipeChipCardsSettings.isEnabled().map { enabled ->
      if (enabled) {
        ResourceString(R.string.swipe_chip_cards_toggle_on)
      } else {
        ResourceString(R.string.swipe_chip_cards_toggle_off)
      }
    }.asFlow()

  /**
   * The factory runs only when the provider is invoked, and wraps the legacy screen in a workflow.
   */
  override val workflowProvider: SettingsWorkflowProvider = SettingsWorkflowProvider.LegacyWorkflowProvider {
    factory.create(SwipeChipCardsSettingsScreen.INSTANCE)
  }

  override val analyticsName: String = "Swipe Chip Cards"

  // Shown only when allowed, an R12 has connected before, and device settings are not enabled.
  override val visibility: Flow<Boolean> = flow {
      // Each collection emits a single value, so later changes to the preference or feature are
      // not re-emitted. The && short-circuits, so the preference is read only when swipe chip
      // cards are allowed.
      emit(
        swipeChipCardsSettings.isAllowed() &&
          r12HasConnected.get() &&
          !features.isEnabled(Features.Feature.DEVICE_SETTINGS)
      )
    }

  override val tags: LocalizedTags = LocalizedTags(R.array.swipe_chip_cards_page_search_tags_all_regions)
  override val permissions: Set<Permission> = setOf(Permission.MANAGE_CHECKOUT_SETTINGS)
}
