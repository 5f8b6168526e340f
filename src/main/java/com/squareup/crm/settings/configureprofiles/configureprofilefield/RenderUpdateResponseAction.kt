/*
 * An updater that turns a schema-update result into a ProfileConfiguration via
 * fromAttributeSchema. It then emits that configuration as ProfileFieldConfigurationUpdated
 * output, without changing state.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.protos.client.rolodex.UpdateAttributeSchemaResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.WorkflowAction

internal class RenderUpdateResponseAction(
  private val successOrFailure: SuccessOrFailure<UpdateAttributeSchemaResponse>
) : (WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater) -> Unit {
  override fun invoke(
    action: WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater
  ) {
    // Precondition: successOrFailure must be a HandleSuccess whose response and attribute_schema
    // are both non-null. Otherwise the cast or one of the !! operators throws before any output is
    // set.
    val response =
      (successOrFailure as SuccessOrFailure.HandleSuccess<UpdateAttributeSchemaResponse>).response!!
    val attributeSchema = response.attribute_schema!!
    val profileConfiguration = ProfileConfiguration.fromAttributeSchema(attributeSchema)
    action.setOutput(ConfigureProfileFieldOutput.ProfileFieldConfigurationUpdated(profileConfiguration))
  }
}
