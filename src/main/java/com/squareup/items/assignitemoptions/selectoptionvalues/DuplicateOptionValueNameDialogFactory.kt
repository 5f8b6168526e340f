/*
 * Builds the alert that warns that an option value name is a duplicate. It follows the same path
 * as the option-set limit dialog: the first screen from the stream is unwrapped and cast, and its
 * Update button calls the screen's onConfirm. The alert cannot be cancelled.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/** Dialog to inform the user that they have created a duplicate option value name */
class DuplicateOptionValueNameDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  /**
   * Only the first emission is used. An empty stream ends in an error, and a rendering that is not
   * a DuplicateOptionValueNameScreen fails the cast.
   */
  override fun create(context: Context): Single<Dialog> {
    return screens
        .take(1)
        .singleOrError()
        .map { createDialog(context, it.unwrapLayerRendering as DuplicateOptionValueNameScreen) }
  }

  /**
   * The title and message are fixed resources with no placeholders, so the screen supplies only
   * the confirm callback.
   */
  private fun createDialog(
    context: Context,
    screen: DuplicateOptionValueNameScreen
  ): AlertDialog = ThemedAlertDialog.Builder(context)
      .setVerticalButtonOrientation()
      .setPositiveButtonBackground(com.squareup.marin.R.color.marin_blue)
      .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
      .setPositiveButton(com.squareup.common.strings.R.string.update) { _, _ -> screen.onConfirm() }
      .setMessage(R.string.select_option_values_duplicate_option_value_name_message)
      .setTitle(R.string.select_option_values_duplicate_option_value_name_title)
      .setCancelable(false)
      .create()
}
