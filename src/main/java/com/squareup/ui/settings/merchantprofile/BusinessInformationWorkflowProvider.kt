/*
 * Builds the settings workflow for the business information page. A flag passed in by the caller
 * chooses between the newer workflow, paired with its view builder and shown as a layered screen,
 * and a legacy workflow built around the merchant profile screen.
 */
package com.squareup.ui.settings.merchantprofile

import com.squareup.businessinformation.BusinessInformationWorkflow
import com.squareup.businessinformation.BusinessInformationWorkflowViewBuilder
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.settingsv2.mapPropsAndOutput
import javax.inject.Inject

class BusinessInformationWorkflowProvider @Inject constructor(
  private val businessInformationWorkflow: BusinessInformationWorkflow,
  private val businessInformationWorkflowViewFactory: BusinessInformationWorkflowViewBuilder,
  private val factory: SettingsLegacyWorkflowFactory
) {
  fun workflowForFeature(businessInformationWorkflowEnabled: Boolean): SettingsWorkflowProvider =
    when {
      businessInformationWorkflowEnabled ->
        SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
            businessInformationWorkflow.mapPropsAndOutput(
                { SettingsPageOutput.BackPressed },
                {}
            ),
            businessInformationWorkflowViewFactory
        )
      else -> SettingsWorkflowProvider.LegacyWorkflowProvider {
            factory.create(MerchantProfileScreen.INSTANCE)
          }
    }
}
