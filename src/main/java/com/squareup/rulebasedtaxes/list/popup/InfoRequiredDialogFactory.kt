/*
 * Builds a blocking alert dialog telling the user that more information is needed for a tax
 * exemption rule. It reads the current screen from the stream and picks the title and message
 * strings by that screen's exemption rule. The one neutral button calls the screen's onOkay. The
 * companion Binding pairs InfoRequiredPopupScreen with this factory's constructor.
 */
package com.squareup.rulebasedtaxes.list.popup

import android.app.Dialog
import android.content.Context
import com.squareup.rulebasedtaxes.impl.R
import com.squareup.rulebasedtaxes.list.ExemptionRule
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class InfoRequiredDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // Only the first emitted screen is used. If the stream completes without one, singleOrError
    // fails the Single. If the top layer is not an InfoRequiredPopupScreen, the cast fails
    // instead.
    return screens.take(1)
        .singleOrError()
        .map { it.unwrapLayerRendering as InfoRequiredPopupScreen }
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setTitle(
                  when (screen.exemptionRule) {
                    // Both price-threshold rules share the amount-required text. Any other rule
                    // throws inside map, so the Single errors instead of yielding a dialog.
                    ExemptionRule.ITEM_PRICE_BELOW -> R.string.popup_amount_required_title
                    ExemptionRule.TOTAL_PRICE_BELOW -> R.string.popup_amount_required_title
                    ExemptionRule.DINING_OPTIONS -> R.string.popup_dining_option_required_title
                    else -> throw IllegalArgumentException("Don't show popup for blank exemption rule.")
                  }
              )
              .setMessage(
                  when (screen.exemptionRule) {
                    ExemptionRule.ITEM_PRICE_BELOW -> R.string.popup_amount_required_message
                    ExemptionRule.TOTAL_PRICE_BELOW -> R.string.popup_amount_required_message
                    ExemptionRule.DINING_OPTIONS -> R.string.popup_dining_option_required_message
                    else -> throw IllegalArgumentException("Don't show popup for blank exemption rule.")
                  }
              )
              .setNeutralButton(R.string.popup_okay) { _, _ -> screen.onOkay() }
              .setCancelable(false)
              .create() as Dialog
        }
  }

  companion object Binding : BasePosViewBuilder.DialogBinding by
  BasePosViewBuilder.bindDialog(InfoRequiredPopupScreen::class, ::InfoRequiredDialogFactory)
}
