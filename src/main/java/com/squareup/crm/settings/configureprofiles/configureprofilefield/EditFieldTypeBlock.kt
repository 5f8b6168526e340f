/*
 * Field transform that returns the given profile field with its type set to newFieldType and its
 * multiple-choice setting taken from allowMultipleChoices, through editFieldType.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileField
import com.squareup.protos.client.rolodex.AttributeSchema

internal class EditFieldTypeBlock(
  private val newFieldType: AttributeSchema.Type,
  private val allowMultipleChoices: Boolean
) : (ProfileField) -> ProfileField {
  override fun invoke(configureFieldAction: ProfileField): ProfileField {
    return configureFieldAction.editFieldType(newFieldType, allowMultipleChoices)
  }
}
