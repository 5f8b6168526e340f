package com.squareup.tutorialv2

import android.app.Dialog
import android.content.Context
import com.squareup.widgets.dialog.ThemedAlertDialog

/**
 * The tutorial prompt as an alert dialog, for the X2 screens: the prompt's icon, title and content,
 * its primary button and, when the prompt has one, its secondary button.
 */
class X2TutorialV2Dialog(
  context: Context,
  prompt: TutorialV2DialogScreen.Prompt,
  onPrimaryButtonTapped: () -> Unit,
  onSecondaryButtonTapped: () -> Unit
) {
  val dialog: Dialog

  init {
    val builder = ThemedAlertDialog.Builder(context)
        .setIcon(prompt.iconId)
        .setTitle(prompt.title.evaluate(context))
        .setMessage(prompt.content.evaluate(context))
        .setCancelable(false)
        .setPositiveButton(prompt.primaryButtonText.evaluate(context)) { _, _ ->
          onPrimaryButtonTapped()
        }
    val secondaryButtonText = prompt.secondaryButtonText
    if (secondaryButtonText != null) {
      builder.setNegativeButton(secondaryButtonText.evaluate(context)) { _, _ ->
        onSecondaryButtonTapped()
      }
    }
    dialog = builder.create()
  }
}
