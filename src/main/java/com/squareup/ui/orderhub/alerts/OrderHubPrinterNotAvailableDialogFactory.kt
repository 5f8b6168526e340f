/*
 * Builds the alert shown when no online-order printer is set up. The dialog takes the first
 * emitted screen, casts its unwrapped layer rendering to the printer screen, and picks the message
 * by the SETTINGS_V2 flag. Both cancelling and the OK button send ClickOkButton back through the
 * screen's callback. The nested Factory supplies the injected feature flags, so callers pass only
 * the screen stream.
 */
package com.squareup.ui.orderhub.alerts

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R as CommonStrings
import com.squareup.orderhub.applet.R
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.SETTINGS_V2
import com.squareup.ui.orderhub.alerts.OrderHubPrinterNotAvailableScreen.Event.ClickOkButton
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class OrderHubPrinterNotAvailableDialogFactory(
  private val features: Features,
  private val screen: Observable<Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // Only the first emission is used; if the stream completes empty, the Single fails instead of
    // producing a dialog.
    return screen.firstOrError().map { screen ->
      val unwrappedScreen = screen.unwrapLayerRendering as OrderHubPrinterNotAvailableScreen

      val message = if (features.isEnabled(SETTINGS_V2)) {
        R.string.orderhub_print_no_online_order_printer_setup_message_settings_v2
      } else {
        R.string.orderhub_print_no_online_order_printer_setup_message
      }

      ThemedAlertDialog.Builder(context)
        .setTitle(R.string.orderhub_print_no_online_order_printer_setup_title)
        .setMessage(message)
        .setOnCancelListener { unwrappedScreen.onEvent(ClickOkButton) }
        .setPositiveButton(CommonStrings.string.ok) { _, _ -> unwrappedScreen.onEvent(ClickOkButton) }
        .create()
    }
  }

  class Factory @Inject constructor(
    private val features: Features
  ) {
    fun build(
      screen: Observable<Screen<*, *>>
    ) = OrderHubPrinterNotAvailableDialogFactory(features, screen)
  }
}
