/*
 * Builds a non-cancelable alert dialog whose positive and negative buttons send confirm or dismiss
 * events to the screen's workflow. The screen comes from the constructor's observable when one is
 * given, or else from ParentComponent found on the context. Only the first emitted screen is used.
 * The title depends on whether an amount paid is present.
 */
package com.squareup.cancelsplit

import android.app.Dialog
import android.content.Context
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog.Event
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog.ScreenData
import com.squareup.dagger.Components
import com.squareup.marin.R
import com.squareup.phrase.Phrase
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Creates the dialog for CancelSplitTenderTransactionDialog screens.
 */
class CancelSplitTenderTransactionDialogFactory(
  private val screens: Observable<Screen<ScreenData, Event>>? = null
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // Without an observable, the screen is read once from the context's component, so later screen
    // changes are not picked up.
    val resolvedScreen = screens ?: Observable.just(
        Components.component(context, ParentComponent::class.java)
            .dialogWorkflowScreen()
    )

    // Only the first screen is used; a stream that completes without emitting produces an error
    // instead of a dialog.
    return resolvedScreen.firstOrError().map { screen ->
      val builder = ThemedAlertDialog.Builder(context)
          .setPositiveButton(screen.data.positiveButton) { _, _ ->
            screen.workflow.sendEvent(Event.CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION)
          }
          .setNegativeButton(screen.data.negativeButton) { _, _ ->
            screen.workflow.sendEvent(Event.DISMISS_CANCEL_SPLIT_TENDER_TRANSACTION)
          }
          .setPositiveButtonBackground(R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(R.color.marin_white)
          .setMessage(screen.data.message)
          .setCancelable(false)

      if (screen.data.amountPaid != null) {
        // With an amount, the title resource is a Phrase template whose "amount" key is filled
        // with the amount's toString, and the buttons stack vertically.
        builder.setVerticalButtonOrientation()
            .setTitle(
                Phrase
                    .from(context, screen.data.title)
                    .put("amount", screen.data.amountPaid.toString())
                    .format()
                    .toString()
            )
      } else {
        // Without an amount, the message is also used as the title.
        builder.setTitle(screen.data.message)
      }
      builder.create()
    }
  }

  /**
   * The context must provide this component whenever no screens observable is passed in.
   */
  interface ParentComponent {
    fun dialogWorkflowScreen(): Screen<ScreenData, Event>
  }
}
