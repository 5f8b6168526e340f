package com.squareup.checkoutflow.core.orderpayment

import android.app.Dialog
import android.content.Context
import com.squareup.checkoutflow.core.orderpayment.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A [DialogFactory] that displays a dialog asking whether to cancel a payment.
 *
 * See [CancelPaymentDialogScreen] for inputs / outputs.
 */
class CancelPaymentDialogFactory(
  @JvmSuppressWildcards(suppress = true)
  private val screens: Observable<Screen<CancelPaymentDialogScreen, LayerRendering>>
) : DialogFactory {

  /**
   * Only the first emitted screen builds the dialog, and later screens do not update it. If
   * screens completes without emitting, the Single fails. The dialog cannot be dismissed, so one
   * of the two buttons must be tapped.
   */
  override fun create(
    context: Context
  ): Single<out Dialog> =
    screens.map { screen ->
      ThemedAlertDialog.Builder(context)
          .setCancelable(false)
          .setTitle(R.string.cancel_payment_prompt_title)
          .setMessage(R.string.cancel_payment_prompt_message)
          .setNegativeButton(R.string.cancel_payment_prompt_cancel) { _, _ ->
            (screen.data as CancelPaymentDialogScreen).keepPayment()
          }
          .setPositiveButton(R.string.cancel_payment_prompt_confirm) { _, _ ->
            (screen.data as CancelPaymentDialogScreen).dropPayment()
          }
          .create()
    }
        .firstOrError()
}
