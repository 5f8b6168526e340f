/*
 * Describes the Order tickets settings page: the workflow and view builder that render it, its
 * title, a live subtitle and when it is visible. The subtitle follows the local auto-numbering
 * setting, and visibility needs two feature flags at once. Both Rx streams become Flows for the
 * settings framework. One instance exists per activity scope.
 */
package com.squareup.ui.settings.ordertickets

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_APPLET_ROLLOUT
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.Tags
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.rx2.Observables
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

@SingleIn(ActivityScope::class)
class OrderTicketsPageEntry @Inject constructor(
  orderTicketsWorkflow: OrderTicketsWorkflow,
  orderTicketsSettingsViewFactory: OrderTicketsSettingsViewBuilder,
  features: Features,
  orderTicketAutoNumberingSetting: OrderTicketAutoNumberingSetting
) : PageEntry() {
  /**
   * Pairs the injected workflow with the injected view builder, so the page opens through a
   * layered screen workflow.
   */
  override val workflowProvider:
    SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider =
    SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
      orderTicketsWorkflow,
      orderTicketsSettingsViewFactory
    )
  override val title: TextModel<String> = ResourceString(R.string.order_tickets_settings_title)
  /**
   * Maps each local auto-numbering value to a label: true gives the auto selection string and
   * false the custom one, so the subtitle changes along with the setting.
   */
  override val subtitle: Flow<TextModel<CharSequence>> =
    orderTicketAutoNumberingSetting
      .isEnabledLocalObservable()
      .map { enabled ->
        if (enabled) ResourceString(R.string.order_tickets_selection_auto) else ResourceString(R.string.order_tickets_selection_custom)
      }
      .asFlow()
  override val analyticsName: String = "Order tickets"
  /**
   * combineLatest waits for a value from each flag, then re-emits on any change; for example, new
   * printer stations on but order hub rollout off yields false and hides the page.
   */
  override val visibility: Flow<Boolean> =
    Observables
      .combineLatest(
        features.enabled(Features.Feature.ENABLE_NEW_PRINTER_STATIONS_UI),
        features.enabled(ORDERHUB_APPLET_ROLLOUT)
      ) { first, second -> first && second }
      .asFlow()

  override val tags: Tags =
    LocalizedTags(R.array.order_tickets_settings_page_search_tags_all_regions)
}
