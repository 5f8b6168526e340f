/*
 * Builds the buyer-facing dialog that asks whether to leave the tutorial, using the first screen
 * the stream emits. The rendering is unwrapped and cast to the dialog screen, then paired with the
 * buyer-locale resources so all text follows the buyer's language. The two buttons send
 * SkipTutorial or ResumeTutorial back to that screen. The nested Factory supplies the locale
 * override, so callers pass only the screen stream.
 */
package com.squareup.accessibility.pin.impl

import android.app.Dialog
import android.content.Context
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDialogScreen.AccessiblePinTutorialDialogEvent.ResumeTutorial
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDialogScreen.AccessiblePinTutorialDialogEvent.SkipTutorial
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Creates the dialog if the user chooses to exit the tutorial.
 */
class AccessiblePinTutorialDialogFactory(
  private val screens: Observable<out Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : DialogFactory {
  /**
   * Only the first emission is read: later screens never update a dialog that is already built,
   * and an empty stream makes the Single fail. The cast throws if the rendering is another screen
   * type. Content descriptions are the same strings lowercased in the buyer locale. Since the
   * dialog is not cancelable, the user must pick one of the two buttons.
   */
  override fun create(context: Context): Single<out Dialog> =
    screens.firstOrError()
      .map { (it.unwrapLayerRendering as AccessiblePinTutorialDialogScreen) to buyerLocaleOverride.buyerRes }
      .map { (screen, buyerRes) ->
        ThemedAlertDialog.Builder(context)
          .setTitle(buyerRes.getString(R.string.exit_tutorial_dialog_title))
          .setTitleContentDescription(buyerRes.getString(R.string.exit_tutorial_dialog_title).lowercase(buyerLocaleOverride.buyerLocale))
          .setMessage(buyerRes.getString(R.string.exit_tutorial_dialog_message))
          .setMessageContentDescription(buyerRes.getString(R.string.exit_tutorial_dialog_message).lowercase(buyerLocaleOverride.buyerLocale))
          .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
          .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
          .setPositiveButton(buyerRes.getString(com.squareup.common.strings.R.string.skip)) { _, _ ->
            screen.onEvent(SkipTutorial)
          }
          .setNegativeButton(buyerRes.getString(R.string.go_back)) { _, _ ->
            screen.onEvent(ResumeTutorial)
          }
          .setCancelable(false)
          .create()
      }

  /**
   * Injectable creator that adds the buyer locale override to a screen stream supplied at runtime.
   */
  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    fun create(screens: Observable<out Screen<*, *>>): AccessiblePinTutorialDialogFactory =
      AccessiblePinTutorialDialogFactory(screens, buyerLocaleOverride)
  }
}
