/*
 * Field transform that sets the selection choice at valueIndex to newValue through editEnumValue;
 * this class does no index checking of its own.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileField

internal class EditSelectionChoiceBlock(
  private val valueIndex: Int,
  private val newValue: String
) : (ProfileField) -> ProfileField {
  override fun invoke(configureFieldAction: ProfileField): ProfileField {
    return configureFieldAction.editEnumValue(valueIndex, newValue)
  }
}
