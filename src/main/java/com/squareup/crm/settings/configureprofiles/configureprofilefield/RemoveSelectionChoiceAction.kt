/*
 * Maps a profile field to whatever removeEnumValue returns for the stored valueIndex, so any index
 * checking is left to that method.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileField

internal class RemoveSelectionChoiceAction(private val valueIndex: Int) :
  (ProfileField) -> ProfileField {
  override fun invoke(profileField: ProfileField): ProfileField = profileField.removeEnumValue(
      valueIndex
  )
}
