/*
 * Builds the Android alert dialog that reports an invalid option. create takes the first screen
 * from the stream, unwraps it to an InvalidOptionScreen, and builds a non-cancelable themed
 * dialog. The dialog's title and message are both chosen from the state's InvalidOptionReason, and
 * its single OK button calls the screen's onConfirm callback.
 */
package com.squareup.items.editoption

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import com.squareup.items.editoption.EditOptionState.InvalidOption.InvalidOptionReason
import com.squareup.items.editoption.EditOptionState.InvalidOption.InvalidOptionReason.DUPLICATE_OPTION_SET_NAME
import com.squareup.items.editoption.EditOptionState.InvalidOption.InvalidOptionReason.DUPLICATE_OPTION_VALUE_NAME
import com.squareup.items.editoption.EditOptionState.InvalidOption.InvalidOptionReason.EMPTY_OPTION_VALUE_NAME
import com.squareup.items.editoption.impl.R
import com.squareup.marin.R.color.marin_blue
import com.squareup.marin.R.color.marin_white
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal class InvalidOptionDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // take(1).singleOrError emits only the first screen, or fails with NoSuchElementException if
    // the stream completes empty; later screens are ignored, so the dialog shows the state as it
    // was when the dialog was created.
    return screens.take(1).singleOrError().map {
      // The cast throws ClassCastException if the unwrapped rendering is not an
      // InvalidOptionScreen; RealEditOptionViewBuilder binds this factory to that screen type.
      createDialog(context, it.unwrapLayerRendering as InvalidOptionScreen)
    }
  }

  private fun createDialog(
    context: Context,
    screen: InvalidOptionScreen
  ): AlertDialog {
    return ThemedAlertDialog.Builder(context)
        .setVerticalButtonOrientation()
        .setPositiveButtonBackground(marin_blue)
        .setPositiveButtonTextColor(marin_white)
        .setPositiveButton(getButtonTextId()) { _, _ ->
          screen.onConfirm()
        }
        .setMessage(getMessagedId(screen.state.reason))
        .setTitle(getTitleId(screen.state.reason))
        .setCancelable(false)
        .create()
  }

  @StringRes private fun getButtonTextId() = com.squareup.common.strings.R.string.ok

  @StringRes private fun getMessagedId(
    reason: InvalidOptionReason
  ): Int {
    // The when has no else branch and covers all three reasons, so adding a reason will not
    // compile until it is mapped here and in getTitleId.
    return when (reason) {
      DUPLICATE_OPTION_SET_NAME -> R.string.edit_option_invalid_option_duplicate_option_name_message
      DUPLICATE_OPTION_VALUE_NAME -> R.string.edit_option_invalid_option_duplicate_value_name_message
      EMPTY_OPTION_VALUE_NAME -> R.string.edit_option_invalid_option_empty_value_name_message
    }
  }

  @StringRes private fun getTitleId(
    reason: InvalidOptionReason
  ): Int {
    return when (reason) {
      DUPLICATE_OPTION_SET_NAME -> R.string.edit_option_invalid_option_duplicate_option_name_title
      DUPLICATE_OPTION_VALUE_NAME -> R.string.edit_option_invalid_option_duplicate_value_name_title
      EMPTY_OPTION_VALUE_NAME -> R.string.edit_option_invalid_option_empty_value_name_title
    }
  }
}
