package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.permissions.Permission

/**
 * The three outcomes of editing one profile field; because the class is sealed, a when over all
 * three subclasses needs no else branch.
 */
sealed class ConfigureProfileFieldOutput {
  /**
   * The profile field configuration was changed.
   *
   * [updatedProfileConfiguration] contains the new state of [ProfileConfiguration].
   */
  data class ProfileFieldConfigurationUpdated(val updatedProfileConfiguration: ProfileConfiguration) :
    ConfigureProfileFieldOutput()

  /**
   * The profile field configuration was not modified.
   */
  object ProfileFieldConfigurationUnchanged : ConfigureProfileFieldOutput()

  /**
   * Some required [Permission] was denied.
   */
  data class PermissionDenied(val deniedPermission: Permission) : ConfigureProfileFieldOutput()
}
