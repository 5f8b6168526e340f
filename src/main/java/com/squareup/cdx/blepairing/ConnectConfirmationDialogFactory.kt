/*
 * Supplies the confirmation dialog for pairing a card reader. The companion binds
 * ConnectConfirmationScreen to this factory, and create turns the first emitted screen into an
 * alert whose two buttons call back into that screen.
 */
package com.squareup.cdx.blepairing

import android.app.Dialog
import android.content.Context
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal class ConnectConfirmationDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  companion object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      ConnectConfirmationScreen::class,
      ::ConnectConfirmationDialogFactory
  )

  override fun create(context: Context): Single<out Dialog> =
      screens.map { it.unwrapLayerRendering as ConnectConfirmationScreen }
          .firstOrError()
          .map { screen ->
            ThemedAlertDialog.Builder(context)
                .setPositiveButton(com.squareup.common.strings.R.string.ok) { _, _ ->
                  screen.onConfirmClicked()
                }
                .setNegativeButton(R.string.pairing_confirmation_wrong_reader) { _, _ ->
                  screen.onWrongReaderClicked()
                }
                .setTitle(screen.title)
                .setMessage(screen.message)
                .setVerticalButtonOrientation()
                .setCancelable(false)
                .create()
          }
}
