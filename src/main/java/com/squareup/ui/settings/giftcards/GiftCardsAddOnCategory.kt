/*
 * Describes the gift card entry in the add-on settings list: its title, icon, search tags,
 * required permission, deep-link navigation ID and the legacy workflow that shows
 * GiftCardsSettingsScreen. Whether the entry is visible is derived from three feature flags and
 * the add-on's install state.
 */
package com.squareup.ui.settings.giftcards

import com.squareup.addons.AddOnsTracker
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.model.SquareAddOn
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.WorkflowAddOnCategory
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.rx2.Observables
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

/**
 * Gift card settings.
 */
class GiftCardsAddOnCategory @Inject constructor(
  factory: SettingsLegacyWorkflowFactory,
  addOnsTracker: AddOnsTracker,
  features: Features
) : WorkflowAddOnCategory(), DeepLinkable {
  override val title = ResourceString(R.string.giftcards_settings_title)
  override val icon = R.drawable.addons_settings_gift_cards
  /**
   * Each call to the provider builds a new legacy workflow for the same screen instance.
   */
  override val workflowProvider = SettingsWorkflowProvider.LegacyWorkflowProvider {
    factory.create(GiftCardsSettingsScreen.INSTANCE)
  }
  /**
   * combineLatest emits only after all four sources have emitted. When both the add-ons and gift
   * card add-on flags are on, the entry shows only if the add-on is installed. Otherwise the eGift
   * settings flag alone decides; for example, add-ons off and eGift flag on shows the entry even
   * when the add-on is not installed.
   */
  override val visibility: Flow<Boolean> = Observables.combineLatest(
      features.enabled(Features.Feature.EGIFT_CARD_SETTINGS_IN_POS),
      features.enabled(Features.Feature.USE_ADD_ONS),
      features.enabled(Features.Feature.GIFT_CARDS_ADD_ON),
      addOnsTracker.addOnState(AddOnIdentifier.FirstParty(SquareAddOn.GiftCard))
  ) { egiftFeatureEnabled, addOnFeatureEnabled, giftCardAddOnActivated, state ->
    if (addOnFeatureEnabled && giftCardAddOnActivated) {
      state.isInstalled
    } else {
      egiftFeatureEnabled
    }
  }.asFlow()
  override val permissions = setOf(Permission.MANAGE_CHECKOUT_SETTINGS)
  override val tags =
    LocalizedTags(R.array.gift_cards_settings_add_on_category_search_tags_all_regions)
  override val analyticsName = "Gift Cards"
  override val deepLinkInfoList: List<DeepLinkInfo> =
    listOf(DeepLinkInfo.NavigationId("giftCardsSettings"))
}
