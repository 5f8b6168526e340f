/*
 * Builds the non-cancelable alert dialog for the stored-balance cancellation error screen. create
 * reads a screen from the stream, unwraps its layer rendering and inflates a custom message view
 * into the dialog. The view's primary button and the dialog's dismissal both end the flow through
 * the screen's onDone. The companion binds this factory to the screen class.
 */
package com.squareup.balance.asdefault.cancel

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.squareup.balance.asdefault.impl.R
import com.squareup.debounce.debounce
import com.squareup.noho.NohoMessageView
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class CancelStoredBalanceErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  /**
   * Only the first emitted screen is used, so later emissions never rebuild the dialog; an empty
   * stream makes the Single fail, and a rendering of another type fails the cast.
   */
  override fun create(context: Context): Single<out Dialog> {
    return screens
        .map { it.unwrapLayerRendering as CancelStoredBalanceErrorDialogScreen }
        .firstOrError()
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setCancelable(false)
              .setView(errorView(context, screen))
              .setOnDismissListener { screen.onDone() }
              .create()
        }
  }

  private fun errorView(
    context: Context,
    screen: CancelStoredBalanceErrorDialogScreen
  ): View {
    val view = LayoutInflater.from(context)
        .inflate(R.layout.cancel_stored_balance_error_layout, null)
    val messageView: NohoMessageView = view.findViewById(R.id.cancel_stored_balance_error_message)
    // The button reports completion through the same onDone callback that the dismiss listener
    // calls.
    messageView.setPrimaryButtonOnClickListener(debounce { screen.onDone() })
    return view
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      CancelStoredBalanceErrorDialogScreen::class,
      ::CancelStoredBalanceErrorDialogFactory
  )
}
