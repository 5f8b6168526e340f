/*
 * A dialog binding for the connected-scales limit warning. The companion registers this factory
 * for the warning screen type. create waits for the first emitted screen, then builds a themed
 * alert with a fixed title, message and single button.
 */
package com.squareup.scales

import android.app.Dialog
import android.content.Context
import com.squareup.connectedscales.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder.Companion.bindDialog
import com.squareup.workflow.pos.BasePosViewBuilder.DialogBinding
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Tells the merchant that only one connected scale is supported; the warning carries no callback,
 * so its button only closes the dialog.
 */
class ShowingConnectedScalesLimitWarningDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  /**
   * The emitted screen only triggers the build and its contents are not read. If screens completes
   * without emitting, firstOrError fails the Single instead.
   */
  override fun create(context: Context): Single<out Dialog> =
    screens.firstOrError().map {
      ThemedAlertDialog.Builder(context)
        .setTitle(R.string.connected_scales_limit_reached_warning_title)
        .setMessage(R.string.connected_scales_limit_reached_warning_message)
        .setPositiveButton(R.string.connected_scales_limit_reached_warning_button_title)
        .setCancelable(true)
        .create()
    }

  /**
   * The companion object is itself the DialogBinding, delegating to bindDialog with the screen
   * class and this constructor.
   */
  companion object : DialogBinding by bindDialog(
    RealLimitedScalesWorkflow.ShowingConnectedScalesLimitWarningScreen::class,
    ::ShowingConnectedScalesLimitWarningDialogFactory
  )
}
