/*
 * Builds the exit confirmation dialog from the first screen on the stream, whose data must be an
 * OnboardingExitDialogRendering. Title, message and button labels come from its Dialog proto, and
 * the buttons call the rendering's confirm and cancel callbacks.
 */
package com.squareup.onboarding.flow

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.squareup.noho.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

class OnboardingExitDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // Only the first screen is used. If the stream completes empty, the Single errors, and the
    // cast below throws for any other data type.
    return screens.firstOrError()
        .map { screen ->
          val data = screen.data as OnboardingExitDialogRendering
          val dialog = data.exitDialog
          ThemedAlertDialog.Builder(context)
              .setTitle(dialog.title)
              .setMessage(dialog.message)
              .setVerticalButtonOrientation()
              .setPositiveButtonBackground(R.drawable.noho_selector_primary_button_background)
              .setPositiveButtonTextColor(R.color.noho_color_selector_primary_button_text)
              .setPositiveButton(
                  dialog.positive_button_text,
                  DialogInterface.OnClickListener { _, _ -> data.onConfirmExit() }
              )
              .setNegativeButton(
                  dialog.negative_button_text,
                  DialogInterface.OnClickListener { _, _ -> data.onCancelExit() }
              )
              .setOnCancelListener { data.onCancelExit() }
              .create()
        }
  }
}
