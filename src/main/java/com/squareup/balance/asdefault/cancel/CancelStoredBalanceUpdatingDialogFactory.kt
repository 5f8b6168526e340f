/*
 * Builds a non-cancelable loading dialog once the first screen arrives on the screens stream. The
 * screen's content is ignored because the layout is fixed. The companion object binds this factory
 * to CancelStoredBalanceUpdatingDialogScreen.
 */
package com.squareup.balance.asdefault.cancel

import android.app.Dialog
import android.content.Context
import com.squareup.balance.asdefault.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A [DialogFactory] that renders a loading view.
 */
class CancelStoredBalanceUpdatingDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // firstOrError fails the Single if the stream completes without emitting, and screens emitted
    // after the first are never observed.
    return screens.firstOrError()
        .map {
          ThemedAlertDialog.Builder(context)
              .setCancelable(false)
              .setView(R.layout.cancel_stored_balance_loading_layout)
              .create()
        }
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      CancelStoredBalanceUpdatingDialogScreen::class,
      ::CancelStoredBalanceUpdatingDialogFactory
  )
}
