package com.squareup.crm.settings.configureprofiles

/** What the configure-profiles workflow emits; any output means the merchant is done with it. */
sealed class ConfigureProfilesOutput {
  object WorkflowComplete : ConfigureProfilesOutput()
}
