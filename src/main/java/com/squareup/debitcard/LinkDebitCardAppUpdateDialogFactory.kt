/*
 * Builds an alert dialog for LinkDebitCardAppUpdateDialogScreen from the first screen emitted. It
 * offers to open a store page through an ACTION_VIEW intent when some activity can handle that
 * intent. Every exit from the dialog reports back to the screen: onGoToPlayStore after the intent
 * is launched, and onDismissed for Cancel, OK or a cancel. The companion object registers this
 * factory for that screen class.
 */
package com.squareup.debitcard

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.squareup.intents.isIntentAvailable
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering

import io.reactivex.Observable
import io.reactivex.Single

class LinkDebitCardAppUpdateDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // Only the first emitted screen is used, and the Single errors if the stream completes empty.
    // The cast throws if the unwrapped rendering is of another type.
    return screens.firstOrError().map { screen ->
      val dialogScreen = screen.unwrapLayerRendering as LinkDebitCardAppUpdateDialogScreen
      val marketSearchIntent = Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(context.getString(R.string.play_store_intent_uri)))

      ThemedAlertDialog.Builder(context)
        .setTitle(R.string.instant_deposits_app_update_title)
        .setMessage(R.string.instant_deposits_app_update_message)
        .apply {
          // This check keeps startActivity from being called when nothing can handle the intent.
          // In that case the dialog offers only an OK button.
          if (context.isIntentAvailable(marketSearchIntent)) {
            setPositiveButton(R.string.instant_deposits_app_update_update) { _, _ ->
              context.startActivity(marketSearchIntent)
              // The screen is notified only after the activity has been started.
              dialogScreen.onGoToPlayStore()
            }
            setNegativeButton(com.squareup.common.strings.R.string.cancel) { _, _ ->
              dialogScreen.onDismissed()
            }
          } else {
            setPositiveButton(com.squareup.common.strings.R.string.ok) { _, _ ->
              dialogScreen.onDismissed()
            }
          }
        }
        .setOnCancelListener { dialogScreen.onDismissed() }
        .create()
    }
  }

  /**
   * Through delegation, the companion itself is the DialogBinding that ties the screen class to
   * this constructor.
   */
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      LinkDebitCardAppUpdateDialogScreen::class,
      ::LinkDebitCardAppUpdateDialogFactory
  )
}
