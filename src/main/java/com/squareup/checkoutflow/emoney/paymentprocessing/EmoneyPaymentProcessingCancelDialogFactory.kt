/*
 * Turns the stream of cancel-payment screens into an alert dialog whose two buttons call the
 * screen's Unit-taking callbacks; EmoneyViewBuilder binds it to
 * EmoneyPaymentProcessingCancelScreen through the nested Factory.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import android.app.Dialog
import android.content.Context
import com.squareup.checkoutflow.emoney.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/** The dialog asking whether to cancel the e-money payment the reader waits on. */
class EmoneyPaymentProcessingCancelDialogFactory(
  @JvmSuppressWildcards(suppress = true)
  private val screens: Observable<Screen<EmoneyPaymentProcessingCancelScreen, LayerRendering>>
) : DialogFactory {

  /** The dialog of the first screen; it can't be dismissed but by one of its buttons. */
  override fun create(context: Context): Single<out Dialog> =
    screens.map { screen ->
      val data = screen.data as EmoneyPaymentProcessingCancelScreen
      // Not cancelable, so back or a tap outside cannot close it without either callback running;
      // if the stream completes before any screen, firstOrError fails the Single with
      // NoSuchElementException.
      ThemedAlertDialog.Builder(context)
        .setCancelable(false)
        .setTitle(R.string.emoney_cancel_payment_title)
        .setMessage(R.string.emoney_cancel_payment_message)
        .setNegativeButton(R.string.emoney_continue_payment) { _, _ -> data.onDismiss(Unit) }
        .setPositiveButton(R.string.emoney_cancel_payment) { _, _ -> data.onCancelPayment(Unit) }
        .create()
    }
      .firstOrError()

  /**
   * Injected with no dependencies; the view builder passes its create as the bindDialog function.
   */
  class Factory @Inject constructor() {
    fun create(
      screens: Observable<Screen<EmoneyPaymentProcessingCancelScreen, LayerRendering>>
    ): EmoneyPaymentProcessingCancelDialogFactory = EmoneyPaymentProcessingCancelDialogFactory(screens)
  }
}
