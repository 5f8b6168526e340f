/*
 * A stateless function object that maps a ProfileField to the result of its toggleVisibility,
 * usable wherever a field transform is expected.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileField

/** Toggle profile field visibility. */
internal object ConfigureProfileFieldWorkflowToggleVisibilityAction : (ProfileField) -> ProfileField {
  override fun invoke(field: ProfileField): ProfileField {
    return field.toggleVisibility()
  }
}
