/*
 * Builds a non-cancelable alert dialog from the first screen emitted. It unwraps that screen to
 * AddFirstPackageWarningDialog, picks the message by line-item count, and wires the include and
 * drop buttons to the rendering's callbacks. The companion binds this factory to that rendering
 * class.
 */
package com.squareup.estimates.edit.workflow

import android.app.Dialog
import android.content.Context
import com.squareup.estimates.edit.impl.R
import com.squareup.phrase.Phrase
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal class AddFirstPackageWarningDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // Only the first screen is read, so later emissions never change an open dialog. If the stream
    // completes empty, the Single fails with NoSuchElementException.
    return screens.firstOrError().map { screen ->
      val dialogContent = screen.unwrapLayerRendering as AddFirstPackageWarningDialog
      // Exactly 1 uses the singular string. Any other count, including 0, fills the plural
      // string's count placeholder; for example, 3 puts 3 into that text.
      val message: CharSequence = if (dialogContent.lineItemsCount == 1) {
        context.resources.getString(R.string.add_package_warning_message_singular)
      } else {
        Phrase.from(context, R.string.add_package_warning_message_plural)
          .put("count", dialogContent.lineItemsCount)
          .format()
      }

      // Cancel is disabled, so the dialog only closes through a button, and each button reports
      // the user's choice.
      ThemedAlertDialog.Builder(context)
        .setVerticalButtonOrientation()
        .setTitle(R.string.add_package_title)
        .setMessage(message)
        .setPositiveButton(R.string.add_package_warning_include_button) { _, _ ->
          dialogContent.onIncludeItemsClicked()
        }
        .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
        .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
        .setNegativeButton(R.string.add_package_warning_drop_button) { _, _ ->
          dialogContent.onDropItemsClicked()
        }
        .setCancelable(false)
        .create()
    }
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
    AddFirstPackageWarningDialog::class,
    ::AddFirstPackageWarningDialogFactory
  )
}
