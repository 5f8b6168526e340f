/*
 * Builds the dialog that warns the variation count is nearing its limit, with 250 hard-coded as
 * the limit in the message. create takes the first screen emitted, unwraps its layer rendering,
 * casts it to WarnReachingVariationNumberLimitScreen and hands it to createDialog. Both the OK
 * button and cancelling the dialog call that screen's onDismiss.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.app.Dialog
import android.content.Context
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.phrase.Phrase
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class WarnReachingVariationNumberLimitDialogFactory(
    private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Only the first emission is used. singleOrError fails the Single if the stream completes empty,
   * and the cast throws if the unwrapped rendering is another type.
   */
  override fun create(context: Context): Single<Dialog> =
      screens.take(1).singleOrError()
          .map { screen ->
            createDialog(
                context = context,
                warnReachingVariationNumberLimitScreen =
                    screen.unwrapLayerRendering as WarnReachingVariationNumberLimitScreen
            )
          }

  private fun createDialog(
    context: Context,
    warnReachingVariationNumberLimitScreen: WarnReachingVariationNumberLimitScreen
  ): Dialog {
    return ThemedAlertDialog
        .Builder(context)
        .setTitle(R.string.warn_variation_number_limit_title)
        .setMessage(
            Phrase
                .from(
                    context,
                    R.string.warn_reaching_variation_number_limit_message
                )
                .put("max_number", 250)
                .format()
        )
        .setNegativeButton(com.squareup.common.strings.R.string.ok) { _, _ ->
          warnReachingVariationNumberLimitScreen.onDismiss()
        }
        .setCancelable(true)
        .setOnCancelListener { warnReachingVariationNumberLimitScreen.onDismiss() }
        .create()
  }
}
