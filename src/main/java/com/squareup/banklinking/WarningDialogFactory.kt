/*
 * Builds an alert dialog for a WarningDialogScreen. The companion binds that screen class to this
 * factory. create takes the first screen emitted, reads the warning's title and body from the
 * context's resources, and shows them with an OK button.
 */
package com.squareup.banklinking

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class WarningDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      WarningDialogScreen::class, ::WarningDialogFactory
  )

  override fun create(context: Context): Single<out Dialog> = screens
      .firstOrError()
      .map {
        val screen =
          it.unwrapLayerRendering as WarningDialogScreen
        val messages = screen.warning.getStrings(context.resources)

        ThemedAlertDialog.Builder(context)
            .setTitle(messages.title)
            .setMessage(messages.body)
            .setPositiveButton(R.string.ok) { _, _ -> screen.onDismiss() }
            .setOnCancelListener { screen.onDismiss() }
            .create()
      }
}
