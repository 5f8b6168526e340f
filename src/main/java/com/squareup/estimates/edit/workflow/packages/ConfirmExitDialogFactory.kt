/*
 * Builds the exit-confirmation alert from the first screen emitted on the stream. The discard
 * button is styled as a primary button and calls onExit. The cancel button calls onCancelExiting.
 */
package com.squareup.estimates.edit.workflow.packages

import android.app.Dialog
import android.content.Context
import com.squareup.estimates.edit.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single
import com.squareup.common.strings.R as CommonR
import com.squareup.noho.R as NohoR

/** Confirm the user's desire to exit edit estimate, which will result in loss of all edits. */
class ConfirmExitDialogFactory(
  private val screens: Observable<out Screen<ConfirmExitData, *>>
) : DialogFactory {

  /**
   * The Binding companion registers this factory for ConfirmExitData screens and builds it with
   * their screen stream.
   */
  companion object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      ConfirmExitData::class,
      ::ConfirmExitDialogFactory
  )

  override fun create(context: Context): Single<out Dialog> {
    /**
     * The dialog is not cancelable, so back presses and outside taps do not close it and the user
     * has to pick discard or cancel. An empty stream makes the Single fail.
     */
    return screens.firstOrError().map { screen ->
      ThemedAlertDialog.Builder(context)
          .setTitle(R.string.confirm_exit_title)
          .setMessage(R.string.confirm_exit_message)
          .setPositiveButton(CommonR.string.confirmation_popup_discard) { _, _ -> screen.data.onExit() }
          .setPositiveButtonBackground(NohoR.drawable.noho_selector_primary_button_background)
          .setPositiveButtonTextColor(NohoR.color.noho_color_selector_primary_button_text)
          .setNegativeButton(CommonR.string.cancel) { _, _ -> screen.data.onCancelExiting() }
          .setCancelable(false)
          .create()
    }
  }
}
