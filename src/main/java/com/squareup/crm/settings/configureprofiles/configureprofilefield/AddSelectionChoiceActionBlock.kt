/*
 * Stateless field transform that returns the given profile field after addNewEnumValue adds one
 * new selection choice to it.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileField

internal object AddSelectionChoiceActionBlock : (ProfileField) -> ProfileField {
  override fun invoke(configureFieldAction: ProfileField): ProfileField {
    return configureFieldAction.addNewEnumValue()
  }
}
