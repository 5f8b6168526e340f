/*
 * Opens the field help dialog by setting the Flow to a BootstrapScreen built from the caller's
 * field name, help text and optional link. Registering that key starts the dialog runner with
 * those values.
 */
package com.squareup.crm.profile.dialogs

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.model.resources.TextModel
import flow.Flow
import javax.inject.Inject

/** Real implementation of [MaskedFieldHelpDialogLauncher]. */
@ContributesBinding(ActivityScope::class)
class RealMaskedFieldHelpDialogLauncher @Inject constructor(
  private val flow: Flow
) : MaskedFieldHelpDialogLauncher {

  override fun launchHelpDialogForMaskedField(
    fieldName: TextModel<CharSequence>,
    helpText: TextModel<CharSequence>,
    learnMoreUrl: String?
  ) {
    // A null learnMoreUrl is passed through unchanged.
    flow.set(
      FieldHelpDialogWorkflowRunner.BootstrapScreen(
        fieldName = fieldName,
        helpText = helpText,
        learnMoreUrl = learnMoreUrl
      )
    )
  }
}
