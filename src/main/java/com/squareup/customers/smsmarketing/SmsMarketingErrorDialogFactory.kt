/*
 * Builds a non-cancelable alert dialog from the first screen the given stream emits, which must
 * unwrap to an SmsMarketingErrorDialogScreen. The injectable Factory only passes the stream to the
 * constructor.
 */
package com.squareup.customers.smsmarketing

import android.app.Dialog
import android.content.Context
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class SmsMarketingErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // The Single fails if the stream completes without emitting; later emissions are ignored.
    return screens.take(1).singleOrError()
      .map {
        // A different screen type throws inside map, so it reaches subscribers as an error of the
        // Single.
        it.unwrapLayerRendering as SmsMarketingScreen.SmsMarketingErrorDialogScreen
      }.map {
        ThemedAlertDialog.Builder(context)
          .setTitle(it.data.title)
          .setMessage(it.data.subtitle)
          .setPositiveButton(it.data.buttonText) { _, _ ->
            it.dismissDialog()
          }
          .setCancelable(false)
          .create()
      }
  }

  class Factory @Inject constructor() {
    fun create(screens: Observable<out Screen<*, *>>): SmsMarketingErrorDialogFactory {
      return SmsMarketingErrorDialogFactory(screens)
    }
  }
}
