/*
 * Builds the alert dialog for a DisputesErrorDialogScreen. create reads the first screen from the
 * stream, unwraps it, and shows its title and body with a single OK button; the companion object
 * registers this factory for that screen class.
 */
package com.squareup.disputes

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class DisputesErrorDialogFactory(
  private val screens: Observable<Screen<DisputesErrorDialogScreen, LayerRendering>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // Uses only the first screen; if the stream completes before emitting, singleOrError makes the
    // Single fail instead of producing a dialog.
    return screens.take(1).singleOrError()
        .map { screen ->
          val unwrapped = screen.unwrapLayerRendering as DisputesErrorDialogScreen

          // Both the OK button and cancelling the dialog, such as pressing back, call onCancel, so
          // every way of dismissing it reports the same outcome.
          return@map ThemedAlertDialog.Builder(context)
              .setTitle(unwrapped.title)
              .setMessage(unwrapped.body)
              .setPositiveButton(R.string.okay) { _, _ -> unwrapped.onCancel() }
              .setOnCancelListener { unwrapped.onCancel() }
              .create()
        }
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      DisputesErrorDialogScreen::class, ::DisputesErrorDialogFactory)
}
