/*
 * Builds the Android alert dialog for a LoyaltySentStatusDialog screen, with its text drawn from
 * buyer-locale resources. create takes the first screen the observable emits, unwraps it and
 * builds a themed dialog from it. The nested Factory supplies the locale override, and Binding
 * ties the dialog type to Factory.create.
 */
package com.squareup.loyalty.enrollment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import com.squareup.noho.R as NohoR

class LoyaltySentStatusDialogFactory(
  private val screens: Observable<Screen<LoyaltySentStatusDialog, LayerRendering>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // Only the first emission is used; if the stream completes empty, singleOrError makes the
    // Single fail instead of waiting, and the cast fails for any other rendering type.
    return screens.take(1)
        .singleOrError()
        .map { createDialog(context, it.unwrapLayerRendering as LoyaltySentStatusDialog) }
  }

  private fun createDialog(
    context: Context,
    screen: LoyaltySentStatusDialog
  ): AlertDialog {
    // Both strings come from buyerRes rather than the context, so they follow the buyer's
    // language.
    val message = buyerLocaleOverride.buyerRes.getString(R.string.loyalty_sent_status_dialog_title)
    val ok = buyerLocaleOverride.buyerRes.getString(R.string.loyalty_sent_status_dialog_ok)
    // Tapping OK and cancelling both call onDone, so the screen finishes whichever way the dialog
    // closes.
    return ThemedAlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButtonBackground(NohoR.drawable.noho_selector_primary_button_background)
        .setPositiveButtonTextColor(NohoR.color.noho_color_selector_primary_button_text)
        .setPositiveButton(ok) { _, _ -> screen.onDone() }
        .setOnCancelListener { screen.onDone() }
        .create()
  }

  class Factory @Inject constructor(private val buyerLocaleOverride: BuyerLocaleOverride) {

    /**
     * Each call wraps the given stream with the injected locale override.
     */
    fun create(screens: Observable<Screen<LoyaltySentStatusDialog, LayerRendering>>): LoyaltySentStatusDialogFactory {
      return LoyaltySentStatusDialogFactory(screens, buyerLocaleOverride)
    }
  }

  /**
   * A [BasePosViewBuilder.DialogBinding] that binds a [LoyaltySentStatusDialog] to a
   * [LoyaltySentStatusDialogFactory].
   */
  class Binding(factory: Factory) : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      LoyaltySentStatusDialog::class, factory::create)
}
