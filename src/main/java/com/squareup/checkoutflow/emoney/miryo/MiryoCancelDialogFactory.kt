package com.squareup.checkoutflow.emoney.miryo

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

/** The dialog asking whether to give up a payment whose result is unknown. */
class MiryoCancelDialogFactory(
  @JvmSuppressWildcards(suppress = true)
  private val screens: Observable<Screen<MiryoCancelScreen, LayerRendering>>
) : DialogFactory {

  /** The dialog of the first screen; it can't be dismissed but by one of its buttons. */
  override fun create(context: Context): Single<out Dialog> =
    screens.map { screen ->
      val data = screen.data as MiryoCancelScreen
      ThemedAlertDialog.Builder(context)
        .setCancelable(false)
        .setTitle(R.string.emoney_miryo_cancel_title)
        .setMessage(R.string.emoney_miryo_cancel_message)
        .setNegativeButton(R.string.emoney_miryo_cancel_dismiss) { _, _ -> data.onDismiss() }
        .setPositiveButton(R.string.emoney_miryo_cancel_confirm) { _, _ -> data.onCancel() }
        .create()
    }
      .firstOrError()

  class Factory @Inject constructor() {
    fun create(
      screens: Observable<Screen<MiryoCancelScreen, LayerRendering>>
    ): MiryoCancelDialogFactory = MiryoCancelDialogFactory(screens)
  }
}
