/*
 * Offers loyalty as an add-on category in settings, with its title, icon, permissions, search tags
 * and a deep link. It also gives a visibility flow and a provider that wraps the legacy loyalty
 * settings screen in a workflow. Visibility depends on two server feature flags and the loyalty
 * add-on's install state; when either flag is off, it falls back to whether a loyalty program is
 * active.
 */
package com.squareup.loyaltysettings

import com.squareup.addons.AddOnsTracker
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.model.SquareAddOn
import com.squareup.loyalty.LoyaltySettings
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.LOYALTY_ADD_ON
import com.squareup.settings.server.Features.Feature.USE_ADD_ONS
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.WorkflowAddOnCategory
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.rx2.Observables
import com.squareup.workflow1.Workflow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class LoyaltyAddOnCategory @Inject constructor(
  addOnsTracker: AddOnsTracker,
  factory: SettingsLegacyWorkflowFactory,
  features: Features,
  loyaltySettings: LoyaltySettings
) : WorkflowAddOnCategory(), DeepLinkable {

  override val title: ResourceString = ResourceString(R.string.loyalty_settings_title)
  override val analyticsName = "Loyalty"
  override val permissions: Set<Permission> =
    setOf(Permission.UPDATE_LOYALTY, Permission.MANAGE_CHECKOUT_SETTINGS)
  override val icon: Int = R.drawable.addons_settings_loyalty

  /**
   * combineLatest emits only once all three sources have emitted, then re-evaluates on any change.
   * For example, USE_ADD_ONS true with LOYALTY_ADD_ON false ignores the install state and calls
   * isLoyaltyProgramActive() on that emission.
   */
  override val visibility: Flow<Boolean> = Observables.combineLatest(
      features.enabled(USE_ADD_ONS),
      features.enabled(LOYALTY_ADD_ON),
      addOnsTracker.addOnState(AddOnIdentifier.FirstParty(SquareAddOn.Loyalty))
  ) { useAddOns, loyaltyEnabled, addOnState ->
    if (useAddOns && loyaltyEnabled) {
      // With both flags on, an installed add-on shows the category even if no program is active,
      // and an uninstalled one hides it.
      addOnState.isInstalled
    } else {
      // Without both add-on flags, visibility follows whether a loyalty program is active.
      loyaltySettings.isLoyaltyProgramActive()
    }
  }.asFlow()

  override val workflowProvider: SettingsWorkflowProvider.LegacyWorkflowProvider =
    SettingsWorkflowProvider.LegacyWorkflowProvider {
      // Generic type arguments are erased at runtime, so this cast to the settings workflow type
      // is not checked when it runs.
      @Suppress("UNCHECKED_CAST")
      factory.create(LoyaltySettingsScreen.INSTANCE) as Workflow<SettingsEntryProps, SettingsPageOutput, Any>
    }

  override val tags: LocalizedTags = LocalizedTags(R.array.loyalty_settings_add_on_category_search_tags_all_regions)

  /**
   * Navigation to the id "loyaltySettings" resolves to this category.
   */
  override val deepLinkInfoList = listOf(
        DeepLinkInfo.NavigationId("loyaltySettings")
  )

}
