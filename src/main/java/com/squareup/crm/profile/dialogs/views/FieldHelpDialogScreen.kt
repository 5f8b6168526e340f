/*
 * Describes a dialog screen whose dialogForScreen builds a themed alert dialog from its display
 * data. The field name is lowercased, its first letter is titlecased, and the result is put into
 * the title string. The help text becomes the message. Cancelling the dialog or pressing the
 * negative button calls onDismiss. A primary-styled positive button that calls onLearnMore is
 * added only when displayLearnMoreButton is true.
 */
package com.squareup.crm.profile.dialogs.views

import android.app.Dialog
import android.content.Context
import com.squareup.phrase.Phrase
import com.squareup.ui.model.resources.TextModel
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.LayerDialogRendering
import java.util.Locale

data class FieldHelpDialogScreen(
  override val displayData: FieldHelpDialogData,
  val onDismiss: () -> Unit, val onLearnMore: () -> Unit
) : DisplayDataRendering<FieldHelpDialogScreen.FieldHelpDialogData>, LayerDialogRendering<FieldHelpDialogScreen> {

  /**
   * Text and callbacks are read from the screen argument, not from this, so the dialog uses the
   * screen that is passed in.
   */
  override val dialogForScreen: (FieldHelpDialogScreen, Context) -> Dialog = { screen, context ->
    val data = screen.displayData
    val title =
      capitalizeOnlyFirstLetter(data.fieldName.evaluate(context).toString())
    val builder = ThemedAlertDialog.Builder(context)
      .setCancelable(true)
      .setOnCancelListener { screen.onDismiss() } // Cancelling the dialog counts as dismiss.
      .setTitle(
        Phrase.from(context, com.squareup.crm.profile.impl.R.string.field_help_dialog_title)
          .put("field_name", title)
          .format()
      )
      .setMessage(data.helpText.evaluate(context))
      .setNegativeButton(com.squareup.crm.profile.impl.R.string.field_help_dialog_dismiss_button_label) { _, _ ->
        screen.onDismiss()
      }

    if (data.displayLearnMoreButton) {
      // When the flag is false, this block is skipped and the dialog has only the dismiss button.
      builder
        .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
        .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
        .setPositiveButton(com.squareup.crm.profile.impl.R.string.field_help_dialog_learnmore_button_label) { _, _ ->
          screen.onLearnMore()
        }
    }

    builder.create()
  }

  // Lowercases the whole string, then titlecases its first letter:
  // capitalizeOnlyFirstLetter("sTring") -> String
  // capitalizeOnlyFirstLetter("string Part 2") -> String part 2
  private fun capitalizeOnlyFirstLetter(s: String): String {
    // The string is lowercased with Locale.ROOT, so the result does not depend on the device
    // locale, while the first letter is titlecased with the default locale.
    val temp = s.lowercase(Locale.ROOT)
    // An empty name is returned as it is, which keeps temp[0] from failing.
    return if (temp.isEmpty()) temp
    else {
      val first = temp[0]
      // A first character that is not lowercase, such as a digit, is kept, so "3rd Party" becomes
      // "3rd party".
      val firstCapitalized = if (first.isLowerCase()) {
        first.titlecase(Locale.getDefault())
      } else {
        first.toString()
      }
      firstCapitalized + temp.substring(1)
    }
  }

  /**
   * displayLearnMoreButton defaults to false, so the Learn more button appears only when it is set
   * to true.
   */
  data class FieldHelpDialogData(
    val fieldName: TextModel<CharSequence>,
    val helpText: TextModel<CharSequence>,
    val displayLearnMoreButton: Boolean = false
  )
}
