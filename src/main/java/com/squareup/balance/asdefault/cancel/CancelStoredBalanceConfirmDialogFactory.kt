/*
 * Builds the confirmation dialog for cancelling the feature. It takes the first screen emitted by
 * the observable and casts its unwrapped layer rendering to
 * CancelStoredBalanceConfirmDialogScreen. It then inflates a layout whose two buttons call that
 * screen's onConfirm and onExit callbacks. The companion binding registers this factory for that
 * screen class. Because of firstOrError, later renderings never reach an existing dialog, so its
 * buttons keep the first screen's callbacks.
 */
package com.squareup.balance.asdefault.cancel

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.squareup.balance.asdefault.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Presents a dialog where the users can request to cancel the Stored Balance as Default feature.
 */
class CancelStoredBalanceConfirmDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      CancelStoredBalanceConfirmDialogScreen::class,
      ::CancelStoredBalanceConfirmDialogFactory
  )

  /**
   * If the stream completes before emitting, the Single errors; if the rendering is another type,
   * the cast throws. The dialog is not cancelable, so it can only be closed through the two
   * buttons.
   */
  override fun create(context: Context): Single<out Dialog> {
    return screens
        .map { it.unwrapLayerRendering as CancelStoredBalanceConfirmDialogScreen }
        .firstOrError()
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.cancel_stored_balance_title)
              .setView(dialogView(screen, context))
              .setCancelable(false)
              .create()
        }
  }

  private fun dialogView(
    screen: CancelStoredBalanceConfirmDialogScreen,
    context: Context
  ): View {
    // Inflates with no parent; the alert dialog becomes the container through setView.
    val dialogView = LayoutInflater.from(context).inflate(R.layout.cancel_stored_balance_layout, null)
    // The debounced listener filters out rapid repeat taps, so a double tap does not send the
    // confirm event twice.
    dialogView.findViewById<NohoButton>(R.id.cancel_stored_balance_primary)
        .setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            screen.onConfirm()
          }
        })
    dialogView.findViewById<NohoButton>(R.id.cancel_stored_balance_dismiss)
        .setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            screen.onExit()
          }
        })
    return dialogView
  }
}
