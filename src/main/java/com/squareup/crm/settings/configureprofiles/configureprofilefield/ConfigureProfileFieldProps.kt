package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration

/**
 * Inputs for editing the field identified by [keyOfFieldToEdit] in [profileConfigurationToEdit].
 */
data class ConfigureProfileFieldProps(
  val profileConfigurationToEdit: ProfileConfiguration,
  val keyOfFieldToEdit: String
)
