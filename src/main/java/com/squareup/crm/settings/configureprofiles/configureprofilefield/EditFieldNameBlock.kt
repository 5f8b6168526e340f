/*
 * Field transform that returns the given profile field renamed to newFieldName through
 * editFieldName.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileField

internal class EditFieldNameBlock(
  private val newFieldName: String
) : (ProfileField) -> ProfileField {
  override fun invoke(configureFieldAction: ProfileField): ProfileField {
    return configureFieldAction.editFieldName(newFieldName)
  }
}
