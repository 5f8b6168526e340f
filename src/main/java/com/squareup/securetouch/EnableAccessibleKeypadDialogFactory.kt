/*
 * Builds the non-cancelable alert that asks the buyer whether to turn on the accessible keypad.
 * When the dialog is requested, it waits for the first screen from the stream, casts its unwrapped
 * rendering to the dialog screen, and builds the alert from it. Title, message and buttons come
 * from the buyer-locale resources, not from the context's resources. Each button sends one event
 * to the screen's callback, enable or hide, so the workflow decides what happens next. The nested
 * factory pairs the injected locale override with a screen stream.
 */
package com.squareup.securetouch

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.common.strings.R
import com.squareup.securetouch.EnableAccessibleKeypadDialogScreen.EnableAccessibleKeypadDialogEvent
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * A [DialogFactory] that shows the dialog asking the buyer if they want to enable an alternate
 * input method.
 */
class EnableAccessibleKeypadDialogFactory(
  private val screens: Observable<out Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    return screens
        .firstOrError()
        .map {
            // If the unwrapped rendering is of another type, the cast throws and the Single fails.
            createDialog(context, it.unwrapLayerRendering as EnableAccessibleKeypadDialogScreen)
        }
  }

  private fun createDialog(
    context: Context,
    screen: EnableAccessibleKeypadDialogScreen
  ): AlertDialog {
    // The buyer's language may differ from the device's, so strings come from these resources
    // rather than from the context.
    val buyerLocaleRes = buyerLocaleOverride.buyerRes
    return ThemedAlertDialog.Builder(context)
        .setTitle(
            buyerLocaleRes.getString(com.squareup.securetouch.impl.R.string.start_accessibility_dialog_title)
        )
        .setTitleContentDescription(
            textForAccessibility(com.squareup.securetouch.impl.R.string.start_accessibility_dialog_title)
        )
        .setMessage(
            buyerLocaleRes.getString(com.squareup.securetouch.impl.R.string.start_accessibility_dialog_message)
        )
        .setMessageContentDescription(
            textForAccessibility(com.squareup.securetouch.impl.R.string.start_accessibility_dialog_message)
        )
        .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
        .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
        .setPositiveButton(
            buyerLocaleRes.getString(com.squareup.securetouch.impl.R.string.start_accessibility_dialog_enable)
        ) { _, _ ->
          screen.onEvent
              .invoke(EnableAccessibleKeypadDialogEvent.EnableAccessibleKeypad)
        }
        .setNegativeButton(buyerLocaleRes.getString(R.string.cancel)) { _, _ ->
          screen.onEvent
              .invoke(EnableAccessibleKeypadDialogEvent.HideDialog)
        }
        .setCancelable(false)
        .create()
  }

  /**
   * Returns the buyer-locale string lowercased with the buyer's locale, so case rules follow that
   * language rather than the device default.
   */
  private fun textForAccessibility(@StringRes id: Int): String {
    val buyerRes = buyerLocaleOverride.buyerRes
    val buyerLocale = buyerLocaleOverride.buyerLocale
    return buyerRes.getString(id).lowercase(buyerLocale)
  }

  class Factory @Inject constructor(private val buyerLocaleOverride: BuyerLocaleOverride) {
    fun create(screens: Observable<out Screen<*, *>>): EnableAccessibleKeypadDialogFactory =
      EnableAccessibleKeypadDialogFactory(
          screens,
          buyerLocaleOverride
      )
  }
}
