/*
 * Builds the alert that tells the user they picked more option sets than the limit allows. create
 * takes one screen from the stream, unwraps its layer rendering, casts it and builds the dialog
 * from it. The dialog has a single Done button, which calls the screen's onConfirm. Back and
 * outside taps cannot close it because it is not cancelable.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.util.Res
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/** Dialog to inform the user that they have selected too many option sets */
class TooManyAssignedOptionsDialogFactory(
  private val screens: Observable<out Screen<*, *>>,
  private val res: Res
) : DialogFactory {

  /**
   * take(1).singleOrError() uses only the first screen. An empty stream gives an error instead of
   * a dialog, and the Single also fails if the unwrapped rendering is some other type.
   */
  override fun create(context: Context): Single<Dialog> {
    return screens
        .take(1)
        .singleOrError()
        .map { createDialog(context, it.unwrapLayerRendering as TooManyAssignedOptionsScreen) }
  }

  /**
   * The message's option_set_limit placeholder is filled from screen.optionSetLimit, so a limit of
   * 6 puts 6 into the formatted text.
   */
  private fun createDialog(
    context: Context,
    screen: TooManyAssignedOptionsScreen
  ): AlertDialog = ThemedAlertDialog.Builder(context)
      .setVerticalButtonOrientation()
      .setPositiveButtonBackground(com.squareup.marin.R.color.marin_blue)
      .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
      .setPositiveButton(com.squareup.common.strings.R.string.done) { _, _ -> screen.onConfirm() }
      .setMessage(res.phrase(R.string.select_options_too_many_option_sets_message)
          .put("option_set_limit", screen.optionSetLimit)
          .format())
      .setTitle(R.string.select_options_too_many_option_sets_title)
      .setCancelable(false)
      .create()
}
