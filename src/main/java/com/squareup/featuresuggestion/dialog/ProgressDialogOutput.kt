/*
 * Output of the progress dialog workflow; its one case asks the parent to dismiss the dialog.
 */
package com.squareup.featuresuggestion.dialog

sealed class ProgressDialogOutput {
  object DismissDialog : ProgressDialogOutput()
}
