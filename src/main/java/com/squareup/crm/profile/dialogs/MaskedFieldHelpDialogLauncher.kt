package com.squareup.crm.profile.dialogs

import com.squareup.ui.model.resources.TextModel

/** Explains why a field of a customer's profile is masked, and where to learn more. */
interface MaskedFieldHelpDialogLauncher {
  fun launchHelpDialogForMaskedField(
    fieldName: TextModel<CharSequence>,
    helpText: TextModel<CharSequence>,
    learnMoreUrl: String?
  )
}
