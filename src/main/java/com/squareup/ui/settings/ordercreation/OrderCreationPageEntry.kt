/*
 * Plugs the order creation settings workflow into the settings v2 page system. The page shows only
 * while CAN_CREATE_ORDERS is enabled and needs MANAGE_ORDER_SETTINGS permission.
 */
package com.squareup.ui.settings.ordercreation

import com.squareup.ordercreation.settings.OrderCreationSettingsOutput
import com.squareup.ordercreation.settings.OrderCreationSettingsViewBuilder
import com.squareup.ordercreation.settings.OrderCreationSettingsWorkflow
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_CREATE_ORDERS
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.FixedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider
import com.squareup.settingsv2.Tags
import com.squareup.settingsv2.mapPropsAndOutput
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * A page entry for the Order Creation settings section.
 */
class OrderCreationPageEntry @Inject constructor(
  val workflow: OrderCreationSettingsWorkflow,
  val features: Features,
  viewFactory: OrderCreationSettingsViewBuilder
) : PageEntry() {

  /**
   * Every workflow output, whatever its value, becomes BackPressed, so finishing the workflow
   * always leaves the page. Entry props are mapped to Unit, so the workflow gets no data from the
   * settings entry.
   */
  override val workflowProvider: SettingsWorkflowProvider = LayeredScreenWorkflowProvider(
      workflow.mapPropsAndOutput(
          { _: OrderCreationSettingsOutput -> SettingsPageOutput.BackPressed },
          { _: SettingsEntryProps -> }
      ),
      viewFactory
  )

  override val title: TextModel<String> = ResourceString(R.string.ordercreation_settings_section_label)

  /**
   * The Rx feature stream is turned into a Flow, so the page appears or hides whenever the flag
   * changes rather than being checked once.
   */
  override val visibility: Flow<Boolean> = features.enabled(CAN_CREATE_ORDERS).asFlow()

  override val analyticsName: String = "Order creation"

  /**
   * No tags are attached to this entry.
   */
  override val tags: Tags = FixedTags(emptyList())

  /**
   * This is a getter, so a new set is built on each read instead of being stored.
   */
  override val permissions: Set<Permission>
    get() = setOf(Permission.MANAGE_ORDER_SETTINGS)
}
