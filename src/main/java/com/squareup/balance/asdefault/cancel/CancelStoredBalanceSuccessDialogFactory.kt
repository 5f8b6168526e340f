/*
 * Builds the success dialog for the stored-balance cancel flow from the first screen on the
 * screens stream. create unwraps that screen's layer rendering and passes it to successView, which
 * inflates the layout and connects the message view's primary button to onDone. Dismissing the
 * non-cancelable dialog also calls onDone. The companion object registers this factory for
 * CancelStoredBalanceSuccessDialogScreen.
 */
package com.squareup.balance.asdefault.cancel

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.squareup.balance.asdefault.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoMessageView
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A [DialogFactory] that renders the success dialog and calls
 * [CancelStoredBalanceSuccessDialogScreen.onDone] when the primary button is
 * clicked or the dialog is dismissed.
 */
class CancelStoredBalanceSuccessDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    val rendering = screens
        .map { it.unwrapLayerRendering as CancelStoredBalanceSuccessDialogScreen }
    return rendering.firstOrError()
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setCancelable(false)
              .setView(successView(context, screen))
              .setOnDismissListener { screen.onDone() }
              .create()
        }
  }

  private fun successView(
    context: Context,
    screen: CancelStoredBalanceSuccessDialogScreen
  ): View {
    val layout = R.layout.cancel_stored_balance_success_layout
    // The layout is inflated with a null parent, so its root layout params are not applied, and
    // the dialog becomes the view's container through setView.
    val rootView = LayoutInflater.from(context).inflate(layout, null)

    val messageView = rootView.findViewById<NohoMessageView>(R.id.cancel_stored_balance_success_message)

    messageView.setPrimaryButtonOnClickListener(
        Debouncers.debounce {
          screen.onDone()
        }
    )

    return rootView
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      CancelStoredBalanceSuccessDialogScreen::class,
      ::CancelStoredBalanceSuccessDialogFactory
  )
}
