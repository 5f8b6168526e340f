/*
 * Builds a non-cancelable, screenshot-protected alert dialog around an inflated SoftwarePinView
 * once the first screen arrives, then pushes each later PinPadDialogScreen rendering into that
 * view. create waits on the screens stream. createDialog inflates the view and stores it in
 * pinView. updateUi copies a rendering's display state onto that stored view and routes its button
 * events back to the rendering's callbacks. Because pinView is shared, createDialog must run
 * before any updateUi call, and the map-then-doOnSuccess order in create guarantees that.
 */
package com.squareup.pinpad.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.squareup.mortar.subscribeWith
import com.squareup.pinpad.dialog.PinPadOutput.PinCanceled
import com.squareup.pinpad.dialog.PinPadOutput.PinCleared
import com.squareup.pinpad.dialog.PinPadOutput.PinDigitEntered
import com.squareup.pinpad.dialog.PinPadOutput.PinFocusLost
import com.squareup.pinpad.dialog.PinPadOutput.PinSkipped
import com.squareup.pinpad.dialog.PinPadOutput.PinSubmitted
import com.squareup.pinpad.dialog.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder.Companion.bindDialog
import com.squareup.workflow.pos.BasePosViewBuilder.DialogBinding
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import mortar.MortarScope

/**
 * Built by the companion binding, which hands it the stream of screens for this dialog.
 */
class PinPadDialogFactory (
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  private lateinit var pinView: SoftwarePinView

  override fun create(context: Context): Single<out Dialog> {
    // firstOrError holds off building the dialog until a rendering exists; if the stream completes
    // with no item, the Single fails and no dialog is created.
    return screens.firstOrError()
        .map { createDialog(context) }
        .doOnSuccess { dialog ->
          // Keep the pin pad in sync with every later rendering for the dialog's lifetime.
          screens.subscribeWith(MortarScope.getScope(dialog.context)) {
            // Every rendering must unwrap to PinPadDialogScreen; any other layer type throws
            // ClassCastException here.
            updateUi(it.unwrapLayerRendering as PinPadDialogScreen)
          }
        }
  }

  private fun createDialog(context: Context): AlertDialog {
    pinView = View.inflate(context, R.layout.software_pin_pad, null) as SoftwarePinView

    return ThemedAlertDialog.Builder(context)
        .setTitle(null)
        .setCancelable(false)
        .setView(pinView)
        .clearWindowBackground()
        .create()
        .also {
          // FLAG_SECURE keeps the PIN pad out of screenshots and off non-secure displays.
          it.window!!.addFlags(FLAG_SECURE)
        }
  }

  private fun updateUi(screen: PinPadDialogScreen) {
    pinView.setTitle(screen.title)
    pinView.setMessage(screen.message)

    pinView.cardInfo = screen.cardInfo
    pinView.starsInfo = screen.starsInfo

    pinView.digitsEnabled = screen.digitsEnabled
    pinView.allButtonsEnabled = screen.allButtonsEnabled

    pinView.pinPadLeftButtonState = screen.leftButton
    pinView.pinPadRightButtonState = screen.rightButton

    pinView.updateRes(screen.buyerRes)

    // The listener is replaced on every rendering so events reach the callbacks of the newest
    // screen rather than an earlier one.
    pinView.listener = SoftwarePinView.Listener {
      // Reading javaClass on the result makes this when an expression, so the compiler requires
      // every PinPadOutput subtype to be handled.
      when (it) {
        is PinDigitEntered -> screen.pinDigitEntered(it.digit)
        PinCleared -> screen.pinClearClicked()
        PinSkipped -> screen.pinSkipClicked()
        PinCanceled -> screen.pinCancelClicked()
        PinSubmitted -> screen.pinSubmitClicked()
        PinFocusLost -> screen.windowFocusLost()
      }.javaClass
    }
  }

  /**
   * Registers this factory for PinPadDialogScreen renderings and passes it the screens stream.
   */
  companion object : DialogBinding by bindDialog(PinPadDialogScreen::class, {
    PinPadDialogFactory(it)
  })
}
