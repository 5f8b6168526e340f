/*
 * Builds an Android alert dialog from the first screen the stream emits, wiring its title, message
 * and two buttons to that screen's callbacks. The companion binding links this factory to
 * SignOutConfirmationDialogScreen, so the factory is created with a stream of those screens.
 * create reads a single emission, unwraps it and hands it to createDialog, which fills a themed
 * builder.
 */
package com.squareup.jail.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder.Companion.bindDialog
import com.squareup.workflow.pos.BasePosViewBuilder.DialogBinding
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class SignOutConfirmationDialogFactory(
  private val screens: Observable<Screen<SignOutConfirmationDialogScreen, LayerRendering>>
) : DialogFactory {
  companion object : DialogBinding by bindDialog(SignOutConfirmationDialogScreen::class,
      ::SignOutConfirmationDialogFactory)

  /**
   * take(1) means later screens are ignored and the dialog is built once; singleOrError fails the
   * Single if the stream completes empty, and the cast throws if the unwrapped rendering is
   * another type.
   */
  override fun create(context: Context): Single<out Dialog> =
      screens.take(1)
          .singleOrError()
          .map { screen ->
            createDialog(context, screen.unwrapLayerRendering as SignOutConfirmationDialogScreen)
          }

  /**
   * Cancelling by back press or outside tap also calls onClickCancel, so it is reported the same
   * as pressing the negative button.
   */
  private fun createDialog(
    context: Context,
    screen: SignOutConfirmationDialogScreen
  ): AlertDialog =
    ThemedAlertDialog.Builder(context)
        .setTitle(screen.title)
        .setMessage(screen.message)
        .setPositiveButton(screen.signOutActionTitle) { _, _ -> screen.onClickSignOut.invoke() }
        .setNegativeButton(screen.cancelActionTitle) { _, _ -> screen.onClickCancel.invoke() }
        .setOnCancelListener { screen.onClickCancel.invoke() }
        .create()
}
