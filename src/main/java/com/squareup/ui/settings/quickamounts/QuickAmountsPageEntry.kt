/*
 * Registers the quick amounts page in the settings list. It supplies the page's title, search
 * tags, a status subtitle, a visibility flag, the required permission and a deep-link id. The
 * settings workflow is wrapped so its outputs become settings page outputs. The subtitle and
 * visibility are flows, so the entry updates whenever the stored amounts or the feature flag
 * change. Settings props are ignored, so the workflow runs the same no matter how the page is
 * opened.
 */
package com.squareup.ui.settings.quickamounts

import com.squareup.clientactiontranslation.ClientActionTranslationDispatcher
import com.squareup.permissions.Permission.MANAGE_CHECKOUT_SETTINGS
import com.squareup.protos.client.ClientAction
import com.squareup.protos.client.ClientAction.StartCreateItemTutorial
import com.squareup.quickamounts.QuickAmountsSettings
import com.squareup.quickamounts.QuickAmountsStatus
import com.squareup.quickamounts.settings.QuickAmountsSettingsOutput.Exit
import com.squareup.quickamounts.settings.QuickAmountsSettingsOutput.StartItemsTutorial
import com.squareup.quickamounts.settings.QuickAmountsSettingsViewBuilder
import com.squareup.quickamounts.settings.QuickAmountsSettingsWorkflow
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo.NavigationId
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsPageOutput.BackPressed
import com.squareup.settingsv2.SettingsPageOutput.Exited
import com.squareup.settingsv2.SettingsWorkflowProvider.WorkflowAndViewBuilderProvider
import com.squareup.settingsv2.mapPropsAndOutput
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class QuickAmountsPageEntry
@Inject constructor(
  val workflow: QuickAmountsSettingsWorkflow,
  viewFactory: QuickAmountsSettingsViewBuilder,
  quickAmountsSettings: QuickAmountsSettings,
  clientActionTranslationDispatcher: ClientActionTranslationDispatcher,
  features: Features
) : PageEntry(),
  DeepLinkable {
  override val title = ResourceString(R.string.quick_amounts_settings_page_title)
  // Exit becomes BackPressed. StartItemsTutorial first asks the client action dispatcher to start
  // the create-item tutorial, then reports Exited.
  override val workflowProvider =
    WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
      workflow.mapPropsAndOutput(
        output = {
          when (it) {
            is Exit -> BackPressed
            // StartItemsTutorial is matched by equality, with no `is`, because it is a single
            // object and not a class with instances.
            StartItemsTutorial -> {
              clientActionTranslationDispatcher.handle(
                ClientAction.Builder()
                  .start_create_item_tutorial(
                    StartCreateItemTutorial.Builder().build()
                  )
                  .build())
              // The tutorial action is dispatched before this value is returned, so the handler
              // runs while the page is still active. The page then reports Exited rather than
              // BackPressed.
              Exited
            }
          }

        }
      ) {
        // The settings props are not passed on to the workflow.
      },
      viewFactory
    )
  override val analyticsName: String = "Quick amounts"
  override val tags = LocalizedTags(R.array.quick_amounts_page_search_tags_all_regions)
  // Each emission of the stored amounts becomes a phrase; for example, a status of SET_AMOUNTS
  // shows the "set" string. The when is exhaustive over the three statuses, so a new status must
  // be handled here.
  override val subtitle: Flow<PhraseModel> =
    quickAmountsSettings.amounts().asFlow()
      .map { amounts ->
        PhraseModel(
          when (amounts.status) {
            QuickAmountsStatus.DISABLED -> R.string.quick_amounts_status_off
            QuickAmountsStatus.AUTO_AMOUNTS -> R.string.quick_amounts_status_auto
            QuickAmountsStatus.SET_AMOUNTS -> R.string.quick_amounts_status_set
          }
        )
      }
  // Visibility follows the QUICK_AMOUNTS feature flag as a stream, so the entry can appear or
  // disappear without being rebuilt.
  override val visibility: Flow<Boolean> =
    features.enabled(Feature.QUICK_AMOUNTS).asFlow()
  override val permissions = setOf(MANAGE_CHECKOUT_SETTINGS)

  // Deep links reach this page through this id string, so it must match the id used by callers.
  override val deepLinkInfoList: List<NavigationId> = listOf(NavigationId("quickAmountsSettings"))
}
