/*
 * Builds the alert dialog that confirms collected cash. It takes the first screen from the given
 * stream, or from the parent component when no stream is given. It then maps that screen's data to
 * a title, a message and two buttons, and each button sends its own event to the screen's
 * workflow.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import android.app.Dialog
import android.content.Context
import com.squareup.dagger.Components
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

class ConfirmCollectCashDialogFactory(
  private val screens: Observable<Screen<ConfirmCollectCashDialog.ScreenData, ConfirmCollectCashDialog.Event>>? = null
) : DialogFactory {

  /**
   * Implemented by the context's component; it is used only when no screens stream is passed in.
   */
  interface ParentComponent {
    fun dialogWorkflowScreen(): Screen<ConfirmCollectCashDialog.ScreenData, ConfirmCollectCashDialog.Event>
  }

  /**
   * Because of firstOrError, the Single emits an error instead of a dialog if the stream completes
   * without a screen.
   */
  override fun create(context: Context): Single<Dialog> {
    val dialogWorkflowScreen = screens
        ?: Observable.just(
            Components.component(context, ParentComponent::class.java).dialogWorkflowScreen()
        )
    // Only the first screen is used, so later emissions do not change the dialog. It is not
    // cancelable, so back presses and outside taps cannot close it without an event being sent.
    return dialogWorkflowScreen
        .firstOrError()
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setPositiveButton(screen.data.positiveButton) { _, _ ->
                screen.workflow.sendEvent(
                    ConfirmCollectCashDialog.Event.ConfirmCollectCash(screen.data.tenderedAmount)
                )
              }
              .setNegativeButton(screen.data.negativeButton) { _, _ ->
                screen.workflow.sendEvent(ConfirmCollectCashDialog.Event.DismissCollectCash)
              }
              .setMessage(screen.data.message)
              .setTitle(screen.data.title)
              .setCancelable(false)
              .create()
        }
  }
}
