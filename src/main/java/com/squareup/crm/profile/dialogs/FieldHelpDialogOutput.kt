/*
 * Results the field help dialog reports: dismissed, or learn more tapped.
 */
package com.squareup.crm.profile.dialogs

sealed class FieldHelpDialogOutput {
  object DialogDismissed : FieldHelpDialogOutput()
  object LearnMoreTapped : FieldHelpDialogOutput()
}
