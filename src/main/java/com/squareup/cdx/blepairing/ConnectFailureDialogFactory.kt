/*
 * Supplies the dialog shown when pairing with a card reader fails. The companion binds
 * ConnectFailureScreen to this factory, and create builds a non-cancelable alert from the first
 * emitted screen.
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

internal class ConnectFailureDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  companion object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      ConnectFailureScreen::class,
      ::ConnectFailureDialogFactory
  )

  override fun create(context: Context): Single<out Dialog> =
      screens.map { it.unwrapLayerRendering as ConnectFailureScreen }
          .firstOrError()
          .map { screen ->
            ThemedAlertDialog.Builder(context)
                .setPositiveButton(com.squareup.common.strings.R.string.ok) { _, _ ->
                  screen.onDismissClicked()
                }
                .setTitle(R.string.ble_pairing_failed_title)
                .setMessage(screen.message)
                .setCancelable(false)
                .create()
          }
}
